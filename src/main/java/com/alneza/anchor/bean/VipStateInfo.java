/*
 * Holds one user's current membership state through plain accessors: type, level, expiry text,
 * daily quotas with today's usage, album capacity and video model prices. No method compares a
 * used count with its limit or parses an expiry string; callers read both values and work out what
 * remains. Some counters start at 0 while others start null, which decides whether unboxing an
 * unset field is possible without a NullPointerException.
 */
package com.alneza.anchor.bean;

public class VipStateInfo {
    /**
     * memberType, memberLevel, realDayWorkCount and the two album capacity fields start null, so
     * unboxing any of them before it is set throws NullPointerException.
     */
    private Integer memberType;//会员类型
    private Integer memberLevel;//会员等级
    /**
     * memberExpireTime, kbExpireTime and kbGenKeysExpireTime are kept as text exactly as set; no
     * parsing or time comparison happens here.
     */
    private String memberExpireTime;//会员到期时间
    private String kbExpireTime;
    private Integer realDayWorkCount;//今日上传作品数量限制
    /**
     * These counters start at 0 rather than null, so dayVerifyWorkCount minus
     * todayUsedVerifyWorkCount on a fresh object gives 0 - 0 = 0 instead of a
     * NullPointerException; realDayWorkCount has no such default.
     */
    private Integer todayUsedWorkCount = 0;//当天已使用上传作品数
    private Integer dayVerifyWorkCount = 0;//当天作品审核数
    private Integer todayUsedVerifyWorkCount = 0;//当天已使用 作品审核数
    private Integer dayWorkCount = 0;//vip 每日上传作品数
    private Integer dayChatAiWorkCount = 0;//vip 每日聊天次数
    /**
     * Capacity is a pair of Long values whose difference is total minus used, e.g. 1000 - 250 =
     * 750; both start null, and nothing here checks that used stays at or below total.
     */
    private Long totalAlbumCapacitySize;//相册可用总容量
    private Long usedAlbumCapacitySize; //已使用相册容量
    private Long limitVideoWorkSecond = 0L;//可创建作品的最大视频时长
    private String kbGenKeysExpireTime;
    /**
     * The two price fields are primitive double and read 0.0 until set; their getters return
     * double, while most other getters return boxed types.
     */
    private double createAvatarVideoModelPrice;
    private double createAvatarBgVideoModelPrice;



    public double getCreateAvatarBgVideoModelPrice() {
        return this.createAvatarBgVideoModelPrice;
    }

    public double getCreateAvatarVideoModelPrice() {
        return this.createAvatarVideoModelPrice;
    }

    public Integer getDayChatAiWorkCount() {
        return this.dayChatAiWorkCount;
    }

    public Integer getDayVerifyWorkCount() {
        return this.dayVerifyWorkCount;
    }

    public Integer getDayWorkCount() {
        return this.dayWorkCount;
    }

    public String getKbExpireTime() {
        return this.kbExpireTime;
    }

    public String getKbGenKeysExpireTime() {
        return this.kbGenKeysExpireTime;
    }

    public Long getLimitVideoWorkSecond() {
        return this.limitVideoWorkSecond;
    }

    public String getMemberExpireTime() {
        return this.memberExpireTime;
    }

    public Integer getMemberLevel() {
        return this.memberLevel;
    }

    public Integer getMemberType() {
        return this.memberType;
    }

    public Integer getRealDayWorkCount() {
        return this.realDayWorkCount;
    }

    public Integer getTodayUsedVerifyWorkCount() {
        return this.todayUsedVerifyWorkCount;
    }

    public Integer getTodayUsedWorkCount() {
        return this.todayUsedWorkCount;
    }

    public Long getTotalAlbumCapacitySize() {
        return this.totalAlbumCapacitySize;
    }

    public Long getUsedAlbumCapacitySize() {
        return this.usedAlbumCapacitySize;
    }

    public void setCreateAvatarBgVideoModelPrice(double createAvatarBgVideoModelPrice) {
        this.createAvatarBgVideoModelPrice = createAvatarBgVideoModelPrice;
    }

    public void setCreateAvatarVideoModelPrice(double createAvatarVideoModelPrice) {
        this.createAvatarVideoModelPrice = createAvatarVideoModelPrice;
    }

    public void setDayChatAiWorkCount(Integer dayChatAiWorkCount) {
        this.dayChatAiWorkCount = dayChatAiWorkCount;
    }

    public void setDayVerifyWorkCount(Integer dayVerifyWorkCount) {
        this.dayVerifyWorkCount = dayVerifyWorkCount;
    }

    public void setDayWorkCount(Integer dayWorkCount) {
        this.dayWorkCount = dayWorkCount;
    }

    public void setKbExpireTime(String kbExpireTime) {
        this.kbExpireTime = kbExpireTime;
    }

    public void setKbGenKeysExpireTime(String kbGenKeysExpireTime) {
        this.kbGenKeysExpireTime = kbGenKeysExpireTime;
    }

    public void setLimitVideoWorkSecond(Long limitVideoWorkSecond) {
        this.limitVideoWorkSecond = limitVideoWorkSecond;
    }

    public void setMemberExpireTime(String memberExpireTime) {
        this.memberExpireTime = memberExpireTime;
    }

    public void setMemberLevel(Integer memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMemberType(Integer memberType) {
        this.memberType = memberType;
    }

    public void setRealDayWorkCount(Integer realDayWorkCount) {
        this.realDayWorkCount = realDayWorkCount;
    }

    public void setTodayUsedVerifyWorkCount(Integer todayUsedVerifyWorkCount) {
        this.todayUsedVerifyWorkCount = todayUsedVerifyWorkCount;
    }

    public void setTodayUsedWorkCount(Integer todayUsedWorkCount) {
        this.todayUsedWorkCount = todayUsedWorkCount;
    }

    public void setTotalAlbumCapacitySize(Long totalAlbumCapacitySize) {
        this.totalAlbumCapacitySize = totalAlbumCapacitySize;
    }

    public void setUsedAlbumCapacitySize(Long usedAlbumCapacitySize) {
        this.usedAlbumCapacitySize = usedAlbumCapacitySize;
    }

}
