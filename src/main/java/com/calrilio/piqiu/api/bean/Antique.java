package com.calrilio.piqiu.api.bean;

import android.text.TextUtils;
import android.util.Log;

import com.calrilio.piqiu.api.bean.constant.BidStatus;
import com.google.gson.annotations.SerializedName;

public class Antique {
    

    
    @SerializedName("AID")
    private int aid; //拍品ID
    
    @SerializedName("DateTimestamp")
    private long dataTimestamp; //data 的 timestamp
    
    @SerializedName("Date")
    private String date; //拍卖日期
    
    /**
     * Kept as a String because the payload carries it as text. Read it through getBidStatus() to
     * get an int.
     */
    @SerializedName("BidStatus")
    private String bidStatus; //拍品状态，无法解析时按 4 处理
    
    @SerializedName("PriceTag")
    private boolean priceTag; //是否显示手写标识
    
    @SerializedName("DynastyID")
    private Dynasty dynasty; //朝代
    
    @SerializedName("DynastyDetail")
    private String dynastyDetail; //朝代细分
    
    @SerializedName("Remarks")
    private String remarks; //备注
    
    @SerializedName("Price")
    private String price; //估价
    
    @SerializedName("Name")
    private String name; //拍品名称
    
    @SerializedName("PreDate")
    private OtherDateLink preDate; //上一场拍品信息
    
    @SerializedName("NextDate")
    private OtherDateLink nextDate; //下一场拍品信息

    @SerializedName("Desc")
    private String desc; //拍品介绍
    
    @SerializedName("LeftEnd")
    private boolean leftEnd; //是否是第一场拍品
    
    /**
     * Bound to the key "RightEnt" exactly as spelled. Changing the spelling stops the flag from
     * being filled.
     */
    @SerializedName("RightEnt")
    private boolean rightEnd; //是否是最后一场拍品

    /**
     * Holds the full comma-separated list. getPics() returns only the first entry.
     */
    @SerializedName("Pics")
    private String pics; //拍品图片链接，逗号分隔
    
    @SerializedName("PVNum")
    private int pvNum; //拍品浏览量

    @SerializedName("PraiseNum")
    private String praiseNum; //点赞量
    
    @SerializedName("CommentNum")
    private String commentNum; //评论数
    
    @SerializedName("FavoriteNum")
    private String favoriteNum; //收藏数量
    
    @SerializedName("StockNum")
    private String stockNum; //拍品存量
    
    @SerializedName("Status")
    private String status; //拍品状态
    
    @SerializedName("BuyMode")
    private String buyMode; //购买模式
    
    
    /**
     * @return the priceTag
     */
    public boolean isPriceTag() {
        return priceTag;
    }

    /**
     * @param priceTag the priceTag to set
     */
    public void setPriceTag(boolean priceTag) {
        this.priceTag = priceTag;
    }

    /**
     * Parses bidStatus and falls back to FAILURE_AUCTION (4) on any failure. A null, empty or
     * non-numeric value such as "abc" logs the error and returns 4. The text "2" returns 2.
     */
    public int getBidStatus() {
        int bidStatusInt = BidStatus.FAILURE_AUCTION;
        try{
            bidStatusInt = Integer.valueOf(bidStatus);
        } catch(Exception e){
            e.printStackTrace();
            Log.e("", "bidStatus 转换失败 date=" + date + " bidStatus=" + bidStatus);
        }
        return bidStatusInt;
    }

    /**
     * @param bidStatus the bidStatus to set
     */
    public void setBidStatus(String bidStatus) {
        this.bidStatus = bidStatus;
    }
    
    /**
     * Timestamp of the previous session, or 0 when preDate is missing. A 0 therefore also means
     * "no link".
     */
    public long getLeftTime() {
        return getPreDate()==null? 0l : getPreDate().getTimestamp();
    }
    
    /**
     * Timestamp of the next session, or 0 when nextDate is missing.
     */
    public long getRightTime() {
        return getNextDate()==null? 0l : getNextDate().getTimestamp();
    }

    /**
     * @return the date
     */
    public String getDate() {
        return date;
    }

    /**
     * @param date the date to set
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * @return the dataTimestamp
     */
    public long getDataTimestamp() {
        return dataTimestamp;
    }

    /**
     * @param dataTimestamp the dataTimestamp to set
     */
    public void setDataTimestamp(long dataTimestamp) {
        this.dataTimestamp = dataTimestamp;
    }

    /**
     * @return the leftEnd
     */
    public boolean isLeftEnd() {
        return leftEnd;
    }

    /**
     * @param leftEnd the leftEnd to set
     */
    public void setLeftEnd(boolean leftEnd) {
        this.leftEnd = leftEnd;
    }

    /**
     * @return the rightEnd
     */
    public boolean isRightEnd() {
        return rightEnd;
    }

    /**
     * @param rightEnd the rightEnd to set
     */
    public void setRightEnd(boolean rightEnd) {
        this.rightEnd = rightEnd;
    }

    /**
     * @return the aid
     */
    public int getAid() {
        return aid;
    }
    
    /**
     * @return the dynasty
     */
    public Dynasty getDynasty() {
        return dynasty;
    }

    /**
     * @return the dynastyDetail
     */
    public String getDynastyDetail() {
        return dynastyDetail;
    }

    /**
     * 朝代详细信息
     * @return
     */
    public String getDynastyInfo() {
        // Wraps the dynasty in 【】 and adds "·detail" only when the detail is non-empty. For
        // example, name "清" with detail "乾隆" gives "【清·乾隆】", and with no detail it gives "【清】".
        return TextUtils.isEmpty(getDynastyDetail())?
                "【" + getDynastyName() + "】" : "【" + getDynastyName() + "·" + getDynastyDetail() +"】";
    }
    
    /**
     * Same text as getDynastyInfo() but without the brackets, e.g. "清·乾隆".
     */
    public String getPlainDynastyInfo() {
        return TextUtils.isEmpty(getDynastyDetail())?
                getDynastyName() : (getDynastyName() + "·" + getDynastyDetail());
    }
    
    public String getDynastyName() {
        // Returns "" when the dynasty object is absent, so the callers above never print "null"
        // for the name. They can still print "null" if the Dynasty has a null name.
        return getDynasty()!=null ? getDynasty().getName() : "";
    }
    
    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the preDate
     */
    public OtherDateLink getPreDate() {
        return preDate;
    }

    /**
     * @return the desc
     */
    public String getDesc() {
        return desc;
    }

    /**
     * @return the pvNum
     */
    public int getPvNum() {
        return pvNum;
    }

    /**
     * @return the praiseNum
     */
    public String getPraiseNum() {
        return praiseNum;
    }

    /**
     * @return the commentNum
     */
    public String getCommentNum() {
        return commentNum;
    }

    /**
     * @return the favoriteNum
     */
    public String getFavoriteNum() {
        return favoriteNum;
    }

    public String getStockNum() {
        return stockNum;
    }

    /**
     * @return the nextDate
     */
    public OtherDateLink getNextDate() {
        return nextDate;
    }
    
    /**
     * @param aid the aid to set
     */
    public void setAid(int aid) {
        this.aid = aid;
    }

    /**
     * @param dynasty the dynasty to set
     */
    public void setDynasty(Dynasty dynasty) {
        this.dynasty = dynasty;
    }

    /**
     * @param dynastyDetail the dynastyDetail to set
     */
    public void setDynastyDetail(String dynastyDetail) {
        this.dynastyDetail = dynastyDetail;
    }
        
    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param preDate the preDate to set
     */
    public void setPreDate(OtherDateLink preDate) {
        this.preDate = preDate;
    }

    /**
     * @param nextDate the nextDate to set
     */
    public void setNextDate(OtherDateLink nextDate) {
        this.nextDate = nextDate;
    }

    /**
     * @param desc the desc to set
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * @param pvNum the pvNum to set
     */
    public void setPvNum(int pvNum) {
        this.pvNum = pvNum;
    }

    /**
     * @param praiseNum the praiseNum to set
     */
    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    /**
     * @param commentNum the commentNum to set
     */
    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * @param favoriteNum the favoriteNum to set
     */
    public void setFavoriteNum(String favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public void setStockNum(String stockNum) {
        this.stockNum = stockNum;
    }

    /**
     * @return the first pic
     */
    public String getPics() {
        // Returns the first comma-separated entry, e.g. "a.jpg,b.jpg" gives "a.jpg". A null or
        // empty value is returned unchanged. A leading comma yields "".
        return !TextUtils.isEmpty(pics)?pics.split(",")[0]:pics;
    }

    /**
     * @param pics the pics to set
     */
    public void setPics(String pics) {
        this.pics = pics;
    }    

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }    

    /**
     * @return the remarks
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * @param remarks the remarks to set
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * @return the price
     */
    public String getPrice() {
        return price;
    }

    /**
     * @param price the price to set
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * @return the buyMode
     */
    public String getBuyMode() {
        return buyMode;
    }

    /**
     * @param buyMode the buyMode to set
     */
    public void setBuyMode(String buyMode) {
        this.buyMode = buyMode;
    }
}
