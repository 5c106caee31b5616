package com.obrorex.app.di.scope;

import javax.inject.Scope;

/**
 * 作用域： 标记Singleton解决每次请求相同对象问题
 */
@Scope
public @interface ActivityScope {
}
