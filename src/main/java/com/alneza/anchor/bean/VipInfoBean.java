/*
 * Describes one membership product: its prices, per-day quotas, limits and display text, held as
 * fields with plain accessors. Numeric fields are primitives and read 0 until set. The four text
 * fields start as empty strings, and their setters pass each argument through Kotlin's
 * Intrinsics.checkNotNullParameter before assigning. The class and every method are final, so
 * nothing can override the accessors or the null checks.
 */
package com.alneza.anchor.bean;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class VipInfoBean {
    /**
     * The numeric fields are primitives, so an absent value reads as 0 or 0.0, and no numeric
     * getter below can return null or throw on unboxing.
     */
    private double createAvatarBgVideoModelPrice;
    private double createAvatarVideoModelPrice;
    private int dayChatAiWorkCount;
    private int dayCount;
    private int dayWorkCount;
    private int kbDayCount;
    /**
     * limitVideoWorkSecond and albumCapacitySize are long, unlike the int counters; storing either
     * in an int would truncate values above Integer.MAX_VALUE.
     */
    private long limitVideoWorkSecond;
    private int memberLevel;
    private long memberOfOpenedProductId;
    private int memberType;
    private long albumCapacitySize;
    /**
     * originalPrice and price are stored separately and nothing here computes a difference between
     * them; a caller that needs it subtracts, e.g. 30.0 - 25.0 = 5.0, with the usual inexactness
     * of double arithmetic.
     */
    private double originalPrice;
    private double price;
    @NonNull
    private String title = "";
    @NonNull
    private String priceDesc = "";
    @NonNull
    private String image = "";
    @NonNull
    private String simpleDesc = "";


    public final double getCreateAvatarBgVideoModelPrice() {
        return this.createAvatarBgVideoModelPrice;
    }

    public final void setCreateAvatarBgVideoModelPrice(double createAvatarBgVideoModelPrice) {
        this.createAvatarBgVideoModelPrice = createAvatarBgVideoModelPrice;
    }

    public final double getCreateAvatarVideoModelPrice() {
        return this.createAvatarVideoModelPrice;
    }

    public final void setCreateAvatarVideoModelPrice(double createAvatarVideoModelPrice) {
        this.createAvatarVideoModelPrice = createAvatarVideoModelPrice;
    }

    public final int getDayChatAiWorkCount() {
        return this.dayChatAiWorkCount;
    }

    public final void setDayChatAiWorkCount(int dayChatAiWorkCount) {
        this.dayChatAiWorkCount = dayChatAiWorkCount;
    }

    public final int getDayCount() {
        return this.dayCount;
    }

    public final void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public final int getDayWorkCount() {
        return this.dayWorkCount;
    }

    public final void setDayWorkCount(int dayWorkCount) {
        this.dayWorkCount = dayWorkCount;
    }

    public final int getKbDayCount() {
        return this.kbDayCount;
    }

    public final void setKbDayCount(int kbDayCount) {
        this.kbDayCount = kbDayCount;
    }

    public final long getLimitVideoWorkSecond() {
        return this.limitVideoWorkSecond;
    }

    public final void setLimitVideoWorkSecond(long limitVideoWorkSecond) {
        this.limitVideoWorkSecond = limitVideoWorkSecond;
    }

    public final int getMemberLevel() {
        return this.memberLevel;
    }

    public final void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public final long getMemberOfOpenedProductId() {
        return this.memberOfOpenedProductId;
    }

    public final void setMemberOfOpenedProductId(long memberOfOpenedProductId) {
        this.memberOfOpenedProductId = memberOfOpenedProductId;
    }

    public final int getMemberType() {
        return this.memberType;
    }

    public final void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public final long getAlbumCapacitySize() {
        return this.albumCapacitySize;
    }

    public final void setAlbumCapacitySize(long albumCapacitySize) {
        this.albumCapacitySize = albumCapacitySize;
    }

    public final double getOriginalPrice() {
        return this.originalPrice;
    }

    public final void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public final double getPrice() {
        return this.price;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    /**
     * Returns the stored title; an unset title reads as the empty string, not null.
     */
    @NonNull
    public final String getTitle() {
        return this.title;
    }

    /**
     * The argument goes to Intrinsics.checkNotNullParameter before the assignment. If that call throws, title keeps its old
     * value.
     */
    public final void setTitle(@NonNull String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    /**
     * Like getTitle, reads as the empty string until setPriceDesc stores something else.
     */
    @NonNull
    public final String getPriceDesc() {
        return this.priceDesc;
    }

    /**
     * Same order as setTitle: Intrinsics.checkNotNullParameter runs first, then the assignment.
     */
    public final void setPriceDesc(@NonNull String priceDesc) {
        Intrinsics.checkNotNullParameter(priceDesc, "<set-?>");
        this.priceDesc = priceDesc;
    }

    /**
     * Reads as the empty string until setImage stores something else; nothing here checks the form
     * of the text.
     */
    @NonNull
    public final String getImage() {
        return this.image;
    }

    /**
     * Same order as setTitle: Intrinsics.checkNotNullParameter runs first, then the assignment.
     */
    public final void setImage(@NonNull String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }
    /**
     * Reads as the empty string until setSimpleDesc stores something else.
     */
    @NonNull
    public final String getSimpleDesc() {
        return this.simpleDesc;
    }

    public final void setSimpleDesc(@NonNull String simpleDesc) {
        // Same order as setTitle: Intrinsics.checkNotNullParameter runs first, then the assignment.
        Intrinsics.checkNotNullParameter(simpleDesc, "<set-?>");
        this.simpleDesc = simpleDesc;
    }
}
