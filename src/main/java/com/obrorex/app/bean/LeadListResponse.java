/*
 * Response whose payload is a plain ArrayList of strings.
 */
package com.obrorex.app.bean;

import java.util.ArrayList;

public class LeadListResponse extends BaseResponse<ArrayList<String>>{
    public LeadListResponse(){

    }
}
