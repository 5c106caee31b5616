/*
 * Response whose BaseResponse type argument is a plain ArrayList of strings.
 */
package com.obrorex.app.bean;

import java.util.ArrayList;

public class continuityListeningResponse extends BaseResponse<ArrayList<String>> {

}
