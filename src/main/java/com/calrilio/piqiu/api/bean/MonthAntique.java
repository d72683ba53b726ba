package com.calrilio.piqiu.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Item variant for monthly listings. It inherits all Antique fields and JSON keys and adds a cover
 * image.
 */
public class MonthAntique extends Antique {

    /**
     * A single image link, unlike the comma list in Antique's pics.
     */
    @SerializedName("CoverPic")
    private String coverPic;
    
    
    /**
     * @return the coverPic
     */
    public String getCoverPic() {
        return coverPic;
    }

    /**
     * @param coverPic the coverPic to set
     */
    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

}
