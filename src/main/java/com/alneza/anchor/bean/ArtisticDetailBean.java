/*
 * Holds one work record as mutable properties with plain getters and setters, plus a few fields
 * for on-device paths and edit selection. Most counters, sizes and prices start at zero and
 * several strings start empty, while ids, some flags and most text fields start null. Two getters
 * derive values instead of returning a field. getCreateTimeMillis parses createTime with a fixed
 * pattern, and getWaterMarkInfoList parses watermarkInfoData as a JSON array of WaterMarkInfoBean
 * using fastjson. Both catch every failure and return a fallback, so bad input looks the same to a
 * caller as missing input.
 */
package com.alneza.anchor.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ArtisticDetailBean {
    /**
     * Ids such as this one are boxed Long with no initializer, so they read null until a setter
     * fills them.
     */
    private Long avatarDrawStyleId;

    private Long chatDrawStyleId;

    /**
     * Counters like this start at 0, so a fresh instance reports zero rather than null; the boxed
     * setter can still store null.
     */
    private Integer collectQuantity = 0;

    private Long conversationDrawWorkId;

    /**
     * Raw timestamp text that getCreateTimeMillis reads with the pattern yyyy-MM-dd HH:mm:ss in
     * the device's default time zone.
     */
    private String createTime;

    private Long creatorUserId;

    private String digitalFingerprint;

    /**
     * Prices are Double and start at 0.0, as do the other price fields below, so an unset price
     * reads as zero, not null.
     */
    private Double downloadPrice = 0.0;

    private Integer draftNumber = 0;

    private Long drawStyleId;

    private Long drawWorkId;

    /**
     * Kept as text only; unlike createTime, no method here parses it.
     */
    private String finishTime;

    private String headLogo;

    private String inputPrompt;

    private String inputVideoUrl;

    private Integer isApplyRecommend = 0;

    /**
     * This flag has no initializer, unlike isApplyRecommend, isOpenDownload, isOpenSameStyle and
     * isOpenVerifyReadWorkMean. It reads null until set, as do isOpenCommercialLicensing,
     * isOpenOwnership and isOpenReadDestroyWorkMean.
     */
    private Integer isHasCopyright;

    private Integer isOpenCommercialLicensing;

    /**
     * Declared Integer but read through an int getter, so it must be non-null whenever
     * getIsOpenDownload is called; the 0 default covers a fresh instance.
     */
    private Integer isOpenDownload = 0;

    private Integer isOpenOwnership;

    private Integer isOpenReadDestroyWorkMean;

    private Integer isOpenSameStyle = 0;

    private Integer isOpenVerifyReadWorkMean = 0;

    /**
     * Primitive int, so it always holds a number, 0 by default, and can't be set to null.
     */
    private int isSameStyleSource;

    private Long itemDuration;

    /**
     * Starts as the empty string, as do workMean, workMsg and workTitle, so these read non-null
     * until a setter stores null.
     */
    private String itemHashCode = "";

    /**
     * Height and width both start at 0, so code that divides by either must handle zero until real
     * sizes are set.
     */
    private Integer itemHeight = 0;

    private String itemMd5Code;

    private Long itemSize = 0L;

    private Integer itemWidth = 0;

    private Double licensingPrice = 0.0;

    private Integer locationHeight = 0;

    private String nickName;

    /**
     * Nested object reference that is null until set; the getter returns this same instance, so
     * changes made through it show up in this bean.
     */
    private OrderCreateInfo orderCreateInfo;

    private Double ownershipPrice = 0.0;

    private Integer pollQuantity = 0;

    private Integer popularity = 0;

    private Double sameStylePrice = 0.0;

    /**
     * Starts at 0L rather than null, unlike the other ids, so an unset source id reads as zero.
     */
    private Long sourceDrawWorkId = 0L;

    /**
     * Kept as raw text; nothing in this class parses it, unlike watermarkInfoData.
     */
    private String styleConfigData;

    private Long userId;

    private Long userUnionId;

    private Double vipDownloadPrice = 0.0;

    private Double vipSameStylePrice = 0.0;

    /**
     * Text form of the watermark list. getWaterMarkInfoList parses it on every call, and the
     * setter stores it without checking.
     */
    private String watermarkInfoData;

    private String watermarkSecurityCode;

    private String workAudioUrl;

    private String workCoverImage;

    private String workHdImage;

    private String workImage;

    private String workInputImage;

    /**
     * Defaults to 1, the only whole-number field in this class that starts non-zero.
     */
    private Integer workLookAuthType = 1;

    private String workMean = "";

    private String workMsg = "";

    private Integer workPriority;

    private String workResultMsg;

    private Integer workResultStatus;

    private String workText;

    private String workTitle = "";

    /**
     * Primitive int like isSameStyleSource: 0 by default and never null.
     */
    private int workType;

    private String workVideoUrl;

    private boolean isEditSelect;//编辑时是否被选中

    private String local_VideoPath; //本地视频地址
    /**
     * Primitive double, so it can't be null; it reads 2.0 until setLocal_VideoTime changes it.
     */
    private double local_VideoTime = 2.0; //视频长度
    private String local_ImagePath; //本地图片地址

    public Long getAvatarDrawStyleId() {
        return this.avatarDrawStyleId;
    }

    public Long getChatDrawStyleId() {
        return this.chatDrawStyleId;
    }

    public Integer getCollectQuantity() {
        return this.collectQuantity;
    }

    public Long getConversationDrawWorkId() {
        return this.conversationDrawWorkId;
    }

    /**
     * Returns the stored text unchanged; getCreateTimeMillis gives a numeric value.
     */
    public String getCreateTime() {
        return this.createTime;
    }

    /**
     * Parses createTime into epoch milliseconds and returns 0L when the text is null or doesn't
     * match, because every exception is caught. SimpleDateFormat parses from the start of the text
     * and ignores anything after a full match, so trailing characters such as a fractional-second
     * part still parse.
     */
    public Long getCreateTimeMillis() {
        try {
            // Building a new formatter on each call keeps the non-thread-safe SimpleDateFormat
            // unshared. The formatter is lenient by default, so a month of 13 rolls into January
            // of the next year instead of failing.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // A null createTime throws NullPointerException, and text that doesn't begin with the
            // pattern throws ParseException; the catch below handles both.
            Date date = dateFormat.parse(createTime);
            return date.getTime();
        } catch (Exception e) {
            // 0L is the epoch start, so in an ascending sort by this value, unparsable records
            // come first.
            return 0L;
        }
    }

    public Long getCreatorUserId() {
        return this.creatorUserId;
    }

    public String getDigitalFingerprint() {
        return this.digitalFingerprint;
    }

    public Double getDownloadPrice() {
        return this.downloadPrice;
    }

    public Integer getDraftNumber() {
        return this.draftNumber;
    }

    public Long getDrawStyleId() {
        return this.drawStyleId;
    }

    public Long getDrawWorkId() {
        return this.drawWorkId;
    }

    public String getFinishTime() {
        return this.finishTime;
    }

    public String getHeadLogo() {
        return this.headLogo;
    }

    public String getInputPrompt() {
        return this.inputPrompt;
    }

    public String getInputVideoUrl() {
        return this.inputVideoUrl;
    }

    public Integer getIsApplyRecommend() {
        return this.isApplyRecommend;
    }

    public Integer getIsHasCopyright() {
        return this.isHasCopyright;
    }

    public Integer getIsOpenCommercialLicensing() {
        return this.isOpenCommercialLicensing;
    }

    /**
     * Unboxes the Integer field, so a null stored through setIsOpenDownload(Integer) makes this
     * throw NullPointerException.
     */
    public int getIsOpenDownload() {
        return this.isOpenDownload;
    }

    public Integer getIsOpenOwnership() {
        return this.isOpenOwnership;
    }

    public Integer getIsOpenReadDestroyWorkMean() {
        return this.isOpenReadDestroyWorkMean;
    }

    /**
     * Unboxes like getIsOpenDownload, so a null stored through setIsOpenSameStyle(Integer) throws
     * here.
     */
    public int getIsOpenSameStyle() {
        return this.isOpenSameStyle;
    }

    public Integer getIsOpenVerifyReadWorkMean() {
        return this.isOpenVerifyReadWorkMean;
    }

    public int getIsSameStyleSource() {
        return this.isSameStyleSource;
    }

    public Long getItemDuration() {
        return this.itemDuration;
    }

    /**
     * Returns the itemHashCode string field, which is empty by default; it has nothing to do with
     * Object.hashCode.
     */
    public String getItemHashCode() {
        return this.itemHashCode;
    }

    public Integer getItemHeight() {
        return this.itemHeight;
    }

    public String getItemMd5Code() {
        return this.itemMd5Code;
    }

    public Long getItemSize() {
        return this.itemSize;
    }

    public Integer getItemWidth() {
        return this.itemWidth;
    }

    public Double getLicensingPrice() {
        return this.licensingPrice;
    }

    public Integer getLocationHeight() {
        return this.locationHeight;
    }

    public String getNickName() {
        return this.nickName;
    }

    public OrderCreateInfo getOrderCreateInfo() {
        return this.orderCreateInfo;
    }

    public Double getOwnershipPrice() {
        return this.ownershipPrice;
    }

    public Integer getPollQuantity() {
        return this.pollQuantity;
    }

    public Integer getPopularity() {
        return this.popularity;
    }

    public Double getSameStylePrice() {
        return this.sameStylePrice;
    }

    public Long getSourceDrawWorkId() {
        return this.sourceDrawWorkId;
    }

    public String getStyleConfigData() {
        return this.styleConfigData;
    }

    public Long getUserId() {
        return this.userId;
    }

    public Long getUserUnionId() {
        return this.userUnionId;
    }

    public Double getVipDownloadPrice() {
        return this.vipDownloadPrice;
    }

    public Double getVipSameStylePrice() {
        return this.vipSameStylePrice;
    }

    /**
     * Parses the list again on every call, so the result is never cached, and editing it does not
     * change watermarkInfoData. Null, zero-length or malformed text yields a new empty ArrayList.
     */
    public List<WaterMarkInfoBean> getWaterMarkInfoList(){
        // TextUtils.isEmpty treats null and zero-length text alike, so both skip the parser.
        if(TextUtils.isEmpty(watermarkInfoData)){
            return new ArrayList<>();
        }
        try {
            // The anonymous TypeReference subclass keeps the generic List<WaterMarkInfoBean> type
            // at runtime, so fastjson builds WaterMarkInfoBean elements instead of generic JSON
            // objects.
            List<WaterMarkInfoBean> watermarkInfo = JSON.parseObject(watermarkInfoData, new TypeReference<List<WaterMarkInfoBean>>(){});
            return watermarkInfo;
        } catch (Exception e) {
            // The error is only printed, so the caller gets an empty list and no exception.
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Returns the unparsed text; getWaterMarkInfoList gives the typed list.
     */
    public String getWatermarkInfoData() {
        return this.watermarkInfoData;
    }

    public String getWatermarkSecurityCode() {
        return this.watermarkSecurityCode;
    }

    public String getWorkAudioUrl() {
        return this.workAudioUrl;
    }

    public String getWorkCoverImage() {
        return this.workCoverImage;
    }

    public String getWorkHdImage() {
        return this.workHdImage;
    }

    public String getWorkImage() {
        return this.workImage;
    }

    public String getWorkInputImage() {
        return this.workInputImage;
    }

    public Integer getWorkLookAuthType() {
        return this.workLookAuthType;
    }

    public String getWorkMean() {
        return this.workMean;
    }

    public String getWorkMsg() {
        return this.workMsg;
    }

    public Integer getWorkPriority() {
        return this.workPriority;
    }

    public String getWorkResultMsg() {
        return this.workResultMsg;
    }

    public Integer getWorkResultStatus() {
        return this.workResultStatus;
    }

    public String getWorkText() {
        return this.workText;
    }

    public String getWorkTitle() {
        return this.workTitle;
    }

    public int getWorkType() {
        return this.workType;
    }

    public String getWorkVideoUrl() {
        return this.workVideoUrl;
    }

    public void setAvatarDrawStyleId(Long avatarDrawStyleId) {
        this.avatarDrawStyleId = avatarDrawStyleId;
    }

    public void setChatDrawStyleId(Long chatDrawStyleId) {
        this.chatDrawStyleId = chatDrawStyleId;
    }

    public void setCollectQuantity(Integer collectQuantity) {
        this.collectQuantity = collectQuantity;
    }

    public void setConversationDrawWorkId(Long conversationDrawWorkId) {
        this.conversationDrawWorkId = conversationDrawWorkId;
    }

    /**
     * Stores the text without checking it; a bad format shows up only as 0L from
     * getCreateTimeMillis.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorUserId(Long creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public void setDigitalFingerprint(String digitalFingerprint) {
        this.digitalFingerprint = digitalFingerprint;
    }

    public void setDownloadPrice(Double downloadPrice) {
        this.downloadPrice = downloadPrice;
    }

    public void setDraftNumber(Integer draftNumber) {
        this.draftNumber = draftNumber;
    }

    public void setDrawStyleId(Long drawStyleId) {
        this.drawStyleId = drawStyleId;
    }

    public void setDrawWorkId(Long drawWorkId) {
        this.drawWorkId = drawWorkId;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setHeadLogo(String headLogo) {
        this.headLogo = headLogo;
    }

    public void setInputPrompt(String inputPrompt) {
        this.inputPrompt = inputPrompt;
    }

    public void setInputVideoUrl(String inputVideoUrl) {
        this.inputVideoUrl = inputVideoUrl;
    }

    public void setIsApplyRecommend(Integer isApplyRecommend) {
        this.isApplyRecommend = isApplyRecommend;
    }

    public void setIsHasCopyright(Integer isHasCopyright) {
        this.isHasCopyright = isHasCopyright;
    }

    public void setIsOpenCommercialLicensing(Integer isOpenCommercialLicensing) {
        this.isOpenCommercialLicensing = isOpenCommercialLicensing;
    }

    /**
     * Boxed overload. A call with an Integer argument binds here and may store null, which the int
     * getter cannot unbox.
     */
    public void setIsOpenDownload(Integer isOpenDownload) {
        this.isOpenDownload = isOpenDownload;
    }

    public void setIsOpenOwnership(Integer isOpenOwnership) {
        this.isOpenOwnership = isOpenOwnership;
    }

    public void setIsOpenReadDestroyWorkMean(Integer isOpenReadDestroyWorkMean) {
        this.isOpenReadDestroyWorkMean = isOpenReadDestroyWorkMean;
    }

    /**
     * Boxed overload paired with setIsOpenSameStyle(int); both write the same field.
     */
    public void setIsOpenSameStyle(Integer isOpenSameStyle) {
        this.isOpenSameStyle = isOpenSameStyle;
    }

    public void setIsOpenVerifyReadWorkMean(Integer isOpenVerifyReadWorkMean) {
        this.isOpenVerifyReadWorkMean = isOpenVerifyReadWorkMean;
    }

    /**
     * Takes a primitive, so this field can't be set to null.
     */
    public void setIsSameStyleSource(int isSameStyleSource) {
        this.isSameStyleSource = isSameStyleSource;
    }

    public void setItemDuration(Long itemDuration) {
        this.itemDuration = itemDuration;
    }

    public void setItemHashCode(String itemHashCode) {
        this.itemHashCode = itemHashCode;
    }

    public void setItemHeight(Integer itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setItemMd5Code(String itemMd5Code) {
        this.itemMd5Code = itemMd5Code;
    }

    public void setItemSize(Long itemSize) {
        this.itemSize = itemSize;
    }

    public void setItemWidth(Integer itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setLicensingPrice(Double licensingPrice) {
        this.licensingPrice = licensingPrice;
    }

    public void setLocationHeight(Integer locationHeight) {
        this.locationHeight = locationHeight;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderCreateInfo(OrderCreateInfo orderCreateInfo) {
        this.orderCreateInfo = orderCreateInfo;
    }

    public void setOwnershipPrice(Double ownershipPrice) {
        this.ownershipPrice = ownershipPrice;
    }

    public void setPollQuantity(Integer pollQuantity) {
        this.pollQuantity = pollQuantity;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    public void setSameStylePrice(Double sameStylePrice) {
        this.sameStylePrice = sameStylePrice;
    }

    /**
     * Passing null replaces the 0L default, so later reads can return null.
     */
    public void setSourceDrawWorkId(Long sourceDrawWorkId) {
        this.sourceDrawWorkId = sourceDrawWorkId;
    }

    public void setStyleConfigData(String styleConfigData) {
        this.styleConfigData = styleConfigData;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserUnionId(Long userUnionId) {
        this.userUnionId = userUnionId;
    }

    public void setVipDownloadPrice(Double vipDownloadPrice) {
        this.vipDownloadPrice = vipDownloadPrice;
    }

    public void setVipSameStylePrice(Double vipSameStylePrice) {
        this.vipSameStylePrice = vipSameStylePrice;
    }

    /**
     * Stored as given; parsing is left to getWaterMarkInfoList, which hides any format error.
     */
    public void setWatermarkInfoData(String watermarkInfoData) {
        this.watermarkInfoData = watermarkInfoData;
    }

    public void setWatermarkSecurityCode(String watermarkSecurityCode) {
        this.watermarkSecurityCode = watermarkSecurityCode;
    }

    public void setWorkAudioUrl(String workAudioUrl) {
        this.workAudioUrl = workAudioUrl;
    }

    public void setWorkCoverImage(String workCoverImage) {
        this.workCoverImage = workCoverImage;
    }

    public void setWorkHdImage(String workHdImage) {
        this.workHdImage = workHdImage;
    }

    public void setWorkImage(String workImage) {
        this.workImage = workImage;
    }

    public void setWorkInputImage(String workInputImage) {
        this.workInputImage = workInputImage;
    }

    /**
     * Passing null replaces the default of 1.
     */
    public void setWorkLookAuthType(Integer workLookAuthType) {
        this.workLookAuthType = workLookAuthType;
    }

    public void setWorkMean(String workMean) {
        this.workMean = workMean;
    }

    public void setWorkMsg(String workMsg) {
        this.workMsg = workMsg;
    }

    public void setWorkPriority(Integer workPriority) {
        this.workPriority = workPriority;
    }

    public void setWorkResultMsg(String workResultMsg) {
        this.workResultMsg = workResultMsg;
    }

    public void setWorkResultStatus(Integer workResultStatus) {
        this.workResultStatus = workResultStatus;
    }

    public void setWorkText(String workText) {
        this.workText = workText;
    }

    /**
     * Passing null removes the empty-string default that keeps getWorkTitle non-null.
     */
    public void setWorkTitle(String workTitle) {
        this.workTitle = workTitle;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public void setWorkVideoUrl(String workVideoUrl) {
        this.workVideoUrl = workVideoUrl;
    }

    /**
     * Primitive overload. An int argument binds here and is boxed into the same Integer field, so
     * the stored value is never null.
     */
    public void setIsOpenDownload(int isOpenDownload) {
        this.isOpenDownload = isOpenDownload;
    }

    /**
     * Same as the Integer overload, but the primitive argument means the stored value is never
     * null.
     */
    public void setIsOpenSameStyle(int isOpenSameStyle) {
        this.isOpenSameStyle = isOpenSameStyle;
    }

    /**
     * With the boolean is/set naming, the JavaBeans property name is editSelect, not isEditSelect.
     */
    public boolean isEditSelect() {
        return isEditSelect;
    }

    public void setEditSelect(boolean editSelect) {
        isEditSelect = editSelect;
    }

    public String getLocal_VideoPath() {
        return local_VideoPath;
    }

    public void setLocal_VideoPath(String local_VideoPath) {
        this.local_VideoPath = local_VideoPath;
    }

    public double getLocal_VideoTime() {
        return local_VideoTime;
    }

    /**
     * Stores any double, including negative values or NaN, without checking.
     */
    public void setLocal_VideoTime(double local_VideoTime) {
        this.local_VideoTime = local_VideoTime;
    }

    public String getLocal_ImagePath() {
        return local_ImagePath;
    }

    public void setLocal_ImagePath(String local_ImagePath) {
        this.local_ImagePath = local_ImagePath;
    }
}
