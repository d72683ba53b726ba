/*
 * Wraps each server endpoint in a static method that picks a Gson TypeToken for the expected data,
 * fills a parameter map and hands both to ApiClient with a JsonResponseHandler. The handler's list
 * flag must match whether the endpoint's data field is a JSON array or a JSON object, because it
 * decides how that field is extracted. Every call is asynchronous, and results arrive only through
 * the given WeakResponseHandler.
 */
package com.calrilio.piqiu.api;

import com.calrilio.piqiu.api.callback.JsonResponseHandler;
import com.calrilio.piqiu.api.callback.WeakResponseHandler;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class AntiqueApi {

    
    
	 /**
     * 获取日期集合
     */
    public static void getMonthBoundary(
            WeakResponseHandler callback) {
        Type type = new DateListToken().getType();
        // ApiClient.get sends a signed POST that carries only the timestamp, from and sign fields.
        // The flag is true because data is read as an array of date strings.
        ApiClient.get("?mod=antique&act=daily&do=getMonthBoundary", new JsonResponseHandler(type, true, callback));
    }
    
    
    
    /**
     * 获取当天的拍品
     */
    public static void getTodayAntiques(WeakResponseHandler callback) {
        Type type = new TodayAntiqueListToken().getType();
        // The list flag is true, so data is read as a JSON array of Antique objects.
        ApiClient.get("?mod=antique&act=daily&do=getTodayDataList", new JsonResponseHandler(type, true, callback));
    }
    
    /**
     * aid is an int here, a String in givePrice and a long in getAntiqueStatistics. Each is sent
     * and signed by its string form.
     */
    public static void getUserRecentGivePrice(String mobile,int aid,WeakResponseHandler callback){
    	 Type type = new UserGivedPriceToken().getType();
    	 Map<String, Object> map=new HashMap<String, Object>();
    	 map.put("mobile", mobile);
    	 map.put("aid", aid);
    	 // The flag is false, so data is read as one JSON object and parsed into UserGivedPrice.
    	 ApiClient.postSigned("?mod=bid&act=price&do=getUserRecentGivePrice", map, new JsonResponseHandler(type, false, callback));
    }
    
    
    
    
    /**
     * 获取按月的拍品集合
     */
    public static void getMonthAntiques(String lastDate,
            WeakResponseHandler callback) {
        Type type = new MonthAntiqueListToken().getType();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("date", lastDate);
        ApiClient.postSigned("?mod=antique&act=daily&do=getMonthDataList", params, new JsonResponseHandler(type, true, callback));
    }
    
    
    /**
     * 提交出价信息
     */
    public static void givePrice( String mobile, String aid,long price,
            WeakResponseHandler callback) {
        // An OptionResult type makes JsonResponseHandler skip Gson and keep the data field as a
        // raw string, so the list flag has no effect here.
        Type type = new OptionResultToken().getType();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", mobile);
        params.put("aid", aid);
        params.put("price", price);
        ApiClient.postSigned("?mod=bid&act=price&do=givePrice", params, new JsonResponseHandler(type, false, callback));
    }
    
    
    
    /**
     * 获取标识与标识日期的详细拍品信息 
     */
    public static void getAntiqueInfo(String date, String slide,
            WeakResponseHandler callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("date", date);
        params.put("slide", slide);
        Type type = new DailyAntiqueListToken().getType();
        // A list comes back even though a single date and slide are given, so the data field must
        // be an array.
        ApiClient.postSigned("?mod=antique&act=daily&do=getAntiqueInfo",
                params, new JsonResponseHandler(type, true, callback));
    }
    
    
    
    
    /**
     * 验证并登陆
     */
    public static void checkVerifyCode(String mobile, String code,String token,
            WeakResponseHandler callback) {
        Type type = new AuthToken().getType();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", mobile);
        params.put("code", code);
        // mtype is always 1 from this client, and it is signed like any other value.
        params.put("mtype", 1);
        params.put("token", token);
        ApiClient.postSigned("?mod=account&act=login&do=checkVerifyCode",
                params, new JsonResponseHandler(type, false, callback));
    }
    
    
    
    
    /**
     * 获取验证码
     */
    public static void getVerifyCode(String mobile,
            WeakResponseHandler callback) {
        Type type = new AuthCodeResultToken().getType();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", mobile);
        ApiClient.postSigned("?mod=account&act=login&do=getVerifyCode",
                params, new JsonResponseHandler(type, false, callback));
    }
    
    /**
     * 获取最新版本信息
     * 
     * @param callback
     */
    public static void getVersionCode(WeakResponseHandler callback) {
        Type type = new UpdateToken().getType();
        // RequestSigner replaces the null params with an empty map, so only the common signed
        // fields are posted.
        ApiClient.postSigned("?mod=app&act=info&do=getversioncode", null,
                new JsonResponseHandler(type, false, callback));
    }
    
    public static void getAntiqueStatistics(long aid,WeakResponseHandler callback){
    	Map<String,Object> params=new HashMap<String,Object>();
    	params.put("aid", aid);
    	Type type=new AntiqueToken().getType();
    	// Here aid is a long, and data is parsed as a single Antique object.
    	ApiClient.postSigned("?mod=antique&act=detail&do=getStatistics",params,new JsonResponseHandler(type, false, callback));
    }
}
