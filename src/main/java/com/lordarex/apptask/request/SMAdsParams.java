package com.lordarex.apptask.request;

import com.google.gson.reflect.TypeToken;
import com.lordarex.apptask.data.SMNativeAdsResult;
import com.lordarex.apptask.data.SMPostData;
import com.lordarex.libcomm.http.params.HttpParams;
import com.lordarex.libcomm.http.params.annotation.RequestParam;
import com.lordarex.libcomm.utils.GsonHelper;

public class SMAdsParams extends HttpParams {
  
  @RequestParam
  private String data;
  
  public SMAdsParams() {
    super(new TypeToken<SMNativeAdsResult>(){});
  }
  
  @Override
  public String getRequestMethod() {
    return "v10/getad";
  }
  
  public void setData(SMPostData smData) {
    data = GsonHelper.getInstance().toJson(smData);
  }

}
