package com.obrorex.app.bean;

/**
保存分析模块(模型)
 */
public class saveModelResponse extends BaseResponse<Boolean> {


}
