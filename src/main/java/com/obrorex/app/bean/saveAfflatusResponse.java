package com.obrorex.app.bean;

/**
保存分析模块 （灵感）
 */
public class saveAfflatusResponse extends BaseResponse<Boolean> {
}
