/*
 * Holds one user's profile as a plain data object whose fields start at the values shown and are
 * read and replaced only through matching getters and setters. No method derives, checks or links
 * one field from another. It extends the data binding BaseObservable, but the setters only assign
 * and call neither notifyChange nor notifyPropertyChanged, so a bound view sees new values only
 * when it rebinds. How another user relates to this one is kept in a separate UserOtherInfo
 * object, referenced by userOtherInfo.
 */
package com.alneza.anchor.bean;

import androidx.databinding.BaseObservable;


public class UserInfo extends BaseObservable {
    /**
     * userId, nickName, headLogo and sex start non-null (0L, empty text, 0), so a fresh object
     * reads as an empty profile; every other boxed field starts null until it is set.
     */
    private Long userId = 0L;
    private Long userUnionId;
    private String nickName = "";
    private String headLogo = "";
    private Integer sex = 0;
    private Integer userType;
    private String birthday;
    private String age;
    private String phoneNum;
    private String ipAddressCity;
    private String personTags;//标签
    private String personalitySign;//签名
    private Long provinceId;
    private Long cityId;
    /**
     * memberType is a primitive int, so it reads 0 before any set and can never hold null, unlike
     * the boxed fields beside it.
     */
    private int memberType;//用户现在的会员类型
    private Integer idAttest;//是否实名

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public Long getCityId() {
        return cityId;
    }

    public String getHeadLogo() {
        return headLogo;
    }

    public Integer getIdAttest() {
        return idAttest;
    }

    public String getIpAddressCity() {
        return ipAddressCity;
    }

    /**
     * Returns a primitive, unlike the boxed getters around it, so callers need no null check here.
     */
    public int getMemberType() {
        return memberType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPersonTags() {
        return personTags;
    }

    public String getPersonalitySign() {
        return personalitySign;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    /**
     * Returns a boxed Integer; assigning it to an int unboxes it and throws NullPointerException
     * if setSex was given null.
     */
    public Integer getSex() {
        return sex;
    }

    public Long getUserId() {
        return userId;
    }

    public UserOtherInfo getUserOtherInfo() {
        return userOtherInfo;
    }

    public Integer getUserType() {
        return userType;
    }

    public Long getUserUnionId() {
        return userUnionId;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public void setHeadLogo(String headLogo) {
        this.headLogo = headLogo;
    }

    public void setIdAttest(Integer idAttest) {
        this.idAttest = idAttest;
    }

    public void setIpAddressCity(String ipAddressCity) {
        this.ipAddressCity = ipAddressCity;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPersonTags(String personTags) {
        this.personTags = personTags;
    }

    public void setPersonalitySign(String personalitySign) {
        this.personalitySign = personalitySign;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserOtherInfo(UserOtherInfo userOtherInfo) {
        this.userOtherInfo = userOtherInfo;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public void setUserUnionId(Long userUnionId) {
        this.userUnionId = userUnionId;
    }

    private UserOtherInfo userOtherInfo;//他人对本身的关注状态

}
