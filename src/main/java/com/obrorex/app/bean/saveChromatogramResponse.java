package com.obrorex.app.bean;

/**
保存分析模块 （色谱模板）
 */
public class saveChromatogramResponse extends BaseResponse<Boolean> {
}
