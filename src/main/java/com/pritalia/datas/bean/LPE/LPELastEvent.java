package com.pritalia.datas.bean.LPE;

import java.io.Serializable;

/**
 * Last loyalty event of a customer, shown once as a home page banner. The id tells events apart,
 * so a banner already seen is not shown again. A redirection type of "interstitial" opens the
 * interstitial screen, otherwise the redirection link is opened.
 */
public class LPELastEvent implements Serializable {

    /**
     * There are no setters, so values come only from deserialization. LPETimelineEvent inherits
     * every field.
     */
    private String id;
    private String type;
    private String picto;
    private String bannerTitle;
    private String bannerMessage;
    private String redirectionLink;
    /**
     * Any value other than "interstitial", including null, leads to opening redirectionLink.
     */
    private String redirectionType;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getPicto() {
        return picto;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public String getBannerMessage() {
        return bannerMessage;
    }

    public String getRedirectionLink() {
        return redirectionLink;
    }

    public String getRedirectionType() {
        return redirectionType;
    }
}
