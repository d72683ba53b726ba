/*
 * Turns a text HTTP response into a typed result for a WeakResponseHandler. onSuccess passes the
 * body to parseJson, which reads the envelope's code and data fields. Code 1 leads to deliver with
 * the converted data, while any other code or any exception leads to onFailure. Both paths end in
 * the callback's dispatch methods, and nothing is reported when the callback is null.
 */
package com.calrilio.piqiu.api.callback;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calrilio.piqiu.api.ApiException;
import com.calrilio.piqiu.api.bean.OptionResult;
import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import java.lang.reflect.Type;

import org.apache.http.Header;

public class JsonResponseHandler extends TextHttpResponseHandler {

    private WeakResponseHandler callback;
    private Type responseType;
    /**
     * Chooses whether data is read as a JSON array or a JSON object before Gson converts it.
     */
    private boolean isList;
    
   public JsonResponseHandler(Type responseType,boolean isList,WeakResponseHandler callback){
        this.callback=callback;
        this.responseType=responseType;
        this.isList=isList;
    }
    
    public void parseJson(int code,Header[] headers,String data){
        try {
        	JSONObject json = JSON.parseObject(data);
        	int result=json.getIntValue("code");
            if (result == 1) {
            	// A TypeToken of a plain class yields that Class, so OptionResultToken matches
            	// here and the data field is kept as a string instead of going through Gson.
            	if(responseType.toString().equals(OptionResult.class.toString())){
            		OptionResult opResult=new OptionResult();
            		opResult.setCode(result);
            		opResult.setResult(json.getString("data"));
            		deliver(code, headers, data, opResult);
            	}else{
            		// A missing data field, or one not of the chosen shape, ends in an exception
            		// that the catch below reports.
            		String dataStr = isList ? json.getJSONArray("data").toJSONString() : json.getJSONObject("data").toJSONString();
            		Object entity = new Gson().fromJson(dataStr, responseType);
            		deliver(code, headers, data, entity);
            	}
            } else {
                // The ApiException carries the non-1 code and the data field as text.
                this.onFailure(code, headers, data, new ApiException(result, json.getString("data")));
            }
        } catch (Exception e) {
            // Exceptions from deliver, and so from the callback's handleSuccess, are also caught
            // here and reported as failures.
            this.onFailure(code, headers, data, e);
        }
    }
    
    public void deliver(int code,Header[] headers,String data,Object result){
        if(callback != null){
            callback.dispatchSuccess(code, headers, data, result);
        }
    }
    
  @SuppressLint("NewApi")
  @Override
  public void onFailure(int code,Header[] headers,String data,Throwable err){
      // Called both by the HTTP layer for transport errors and by parseJson for server and parse
      // errors.
      if(callback != null)
          callback.dispatchFailure(code, headers, data, err);
  }
    

    @SuppressLint("NewApi")
    @Override
    public void onSuccess(int code, Header[] headers, String data) {
           parseJson(code,headers,data);
    }

}
