package com.obrorex.app.bean;

/**
 * 查看风格
 * */
public class styleDetailResponse extends BaseResponse<String> {
}
