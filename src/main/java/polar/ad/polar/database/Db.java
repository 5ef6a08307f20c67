/*
 * A plain mutable bean of ad settings, whose booleans default to false and strings to null until
 * set. The getters and setters pass values through unchecked, so an empty or null id reaches the
 * loaders unchanged. The tests rely on empty ids to make the SDKs fail.
 */
package polar.ad.polar.database;

/**
 * The ad settings that the loaders read: which networks are enabled, and each network's ids.
 */
public class Db {
    /**
     * The four status flags choose which networks are enabled; the tests set them from the network
     * names.
     */
    private boolean admobstatus;
    private boolean facebookstatus;
    private boolean ironsourcestatus;
    private boolean unitystatus;
    /**
     * The Facebook placement id; an empty one makes loads fail with "Invalid placement id" in the
     * tests.
     */
    private String facebookinterstitial;
    /**
     * The ironSource app key, used only when the loader initializes; an empty one fails init.
     */
    private String ironsourceappkey;
    /**
     * The Unity game id used to initialize the SDK; an empty one leaves the SDK uninitialized.
     */
    private String unitygameid;
    private boolean unitydebug;
    /**
     * The Unity placement chosen when a rewarded ad is not asked for.
     */
    private String unityinterstitial;
    /**
     * The Unity placement chosen when a rewarded ad is asked for; selectPlacement does not check
     * it for emptiness.
     */
    private String unityreward;

    public boolean getAdmobstatus() {
        return admobstatus;
    }

    public void setAdmobstatus(boolean admobstatus) {
        this.admobstatus = admobstatus;
    }

    public boolean getFacebookstatus() {
        return facebookstatus;
    }

    public void setFacebookstatus(boolean facebookstatus) {
        this.facebookstatus = facebookstatus;
    }

    public boolean getIronsourcestatus() {
        return ironsourcestatus;
    }

    public void setIronsourcestatus(boolean ironsourcestatus) {
        this.ironsourcestatus = ironsourcestatus;
    }

    public boolean getUnitystatus() {
        return unitystatus;
    }

    public void setUnitystatus(boolean unitystatus) {
        this.unitystatus = unitystatus;
    }

    public String getFacebookinterstitial() {
        return facebookinterstitial;
    }

    public void setFacebookinterstitial(String facebookinterstitial) {
        this.facebookinterstitial = facebookinterstitial;
    }

    public String getIronsourceappkey() {
        return ironsourceappkey;
    }

    public void setIronsourceappkey(String ironsourceappkey) {
        this.ironsourceappkey = ironsourceappkey;
    }

    public String getUnitygameid() {
        return unitygameid;
    }

    public void setUnitygameid(String unitygameid) {
        this.unitygameid = unitygameid;
    }

    public boolean getUnitydebug() {
        return unitydebug;
    }

    public void setUnitydebug(boolean unitydebug) {
        this.unitydebug = unitydebug;
    }

    public String getUnityinterstitial() {
        return unityinterstitial;
    }

    public void setUnityinterstitial(String unityinterstitial) {
        this.unityinterstitial = unityinterstitial;
    }

    public String getUnityreward() {
        return unityreward;
    }

    public void setUnityreward(String unityreward) {
        this.unityreward = unityreward;
    }
}
