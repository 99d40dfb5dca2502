/*
 * Holds one drawing style's display data as mutable properties, with plain getters and setters and
 * no derived values. Ids start at 0L and the size and type fields at 1, while flags such as isHot
 * and most text fields start null. The static nested StyleConfigData type carries ids and images
 * for avatar, background and size styles, but the outer class never builds one from its
 * styleConfigData string. The playing, check, mipmap and location fields have their own accessors
 * and don't affect the style fields.
 */
package com.alneza.anchor.bean;

public class DrawStyleBean {
    /**
     * Starts at 0L, as does drawWorkId, so unset ids read as zero rather than null.
     */
    private Long drawStyleId = 0L;

    private Long drawWorkId = 0L;

    /**
     * Height and width start at 1, so a fresh instance reports a 1 by 1 size and a ratio of 1.0
     * until real values are set.
     */
    private Integer height = 1;

    /**
     * No initializer, like isVipExclusive, so both read null until set.
     */
    private Integer isHot;

    private Integer isVipExclusive;

    private String styleAudioUrl;

    /**
     * Kept as raw text; no method here converts this string into StyleConfigData.
     */
    private String styleConfigData;

    private String styleDesc;

    private String styleExtDesc;

    private String styleImage;

    private String styleName;

    private String styleSrcImage;

    private String styleSrcName;

    /**
     * Defaults to 1, the same start value as height and width.
     */
    private Integer styleType = 1;

    private Integer width = 1;

    private String workImage;

    /**
     * Boxed Boolean that starts as FALSE; setPlaying accepts null, so code that unboxes
     * getPlaying() must expect null.
     */
    private Boolean isPlaying = Boolean.FALSE;

    /**
     * Primitive int, 0 by default; nothing in this class reads it except its getter.
     */
    private int backgroundMipmap = 0;
    /**
     * Both location strings start empty, so their getters return non-null until a setter stores
     * null.
     */
    private String locationTime = "";
    private String locationPath = "";

    private boolean isCheck = false;//是否选中

    public Long getDrawStyleId() {
        return this.drawStyleId;
    }

    public Long getDrawWorkId() {
        return this.drawWorkId;
    }

    public Integer getHeight() {
        return this.height;
    }

    public Integer getIsHot() {
        return this.isHot;
    }

    public Integer getIsVipExclusive() {
        return this.isVipExclusive;
    }

    public String getStyleAudioUrl() {
        return this.styleAudioUrl;
    }

    public String getStyleConfigData() {
        return this.styleConfigData;
    }

    public String getStyleDesc() {
        return this.styleDesc;
    }

    public String getStyleExtDesc() {
        return this.styleExtDesc;
    }

    public String getStyleImage() {
        return this.styleImage;
    }

    public String getStyleName() {
        return this.styleName;
    }

    public String getStyleSrcImage() {
        return this.styleSrcImage;
    }

    public String getStyleSrcName() {
        return this.styleSrcName;
    }

    public Integer getStyleType() {
        return this.styleType;
    }

    public Integer getWidth() {
        return this.width;
    }

    public String getWorkImage() {
        return this.workImage;
    }

    public void setDrawStyleId(Long drawStyleId) {
        this.drawStyleId = drawStyleId;
    }

    public void setDrawWorkId(Long drawWorkId) {
        this.drawWorkId = drawWorkId;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setIsHot(Integer isHot) {
        this.isHot = isHot;
    }

    public void setIsVipExclusive(Integer isVipExclusive) {
        this.isVipExclusive = isVipExclusive;
    }

    public void setStyleAudioUrl(String styleAudioUrl) {
        this.styleAudioUrl = styleAudioUrl;
    }

    public void setStyleConfigData(String styleConfigData) {
        this.styleConfigData = styleConfigData;
    }

    public void setStyleDesc(String styleDesc) {
        this.styleDesc = styleDesc;
    }

    public void setStyleExtDesc(String styleExtDesc) {
        this.styleExtDesc = styleExtDesc;
    }

    public void setStyleImage(String styleImage) {
        this.styleImage = styleImage;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public void setStyleSrcImage(String styleSrcImage) {
        this.styleSrcImage = styleSrcImage;
    }

    public void setStyleSrcName(String styleSrcName) {
        this.styleSrcName = styleSrcName;
    }

    public void setStyleType(Integer styleType) {
        this.styleType = styleType;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setWorkImage(String workImage) {
        this.workImage = workImage;
    }

    /**
     * Static, so it holds no reference to an outer DrawStyleBean and can be created on its own;
     * every field starts null.
     */
    public static class StyleConfigData {
        private Long avatarDrawStyleId;

        private String avatarDrawStyleImage;

        private Long backgroundDrawStyleId;

        private String backgroundDrawStyleImage;

        private Long sizeDrawStyleId;

        public Long getAvatarDrawStyleId() {
            return this.avatarDrawStyleId;
        }

        public String getAvatarDrawStyleImage() {
            return this.avatarDrawStyleImage;
        }

        public Long getBackgroundDrawStyleId() {
            return this.backgroundDrawStyleId;
        }

        public String getBackgroundDrawStyleImage() {
            return this.backgroundDrawStyleImage;
        }

        public Long getSizeDrawStyleId() {
            return this.sizeDrawStyleId;
        }

        public void setAvatarDrawStyleId(Long avatarDrawStyleId) {
            this.avatarDrawStyleId = avatarDrawStyleId;
        }

        public void setAvatarDrawStyleImage(String avatarDrawStyleImage) {
            this.avatarDrawStyleImage = avatarDrawStyleImage;
        }

        public void setBackgroundDrawStyleId(Long backgroundDrawStyleId) {
            this.backgroundDrawStyleId = backgroundDrawStyleId;
        }

        public void setBackgroundDrawStyleImage(String backgroundDrawStyleImage) {
            this.backgroundDrawStyleImage = backgroundDrawStyleImage;
        }

        public void setSizeDrawStyleId(Long sizeDrawStyleId) {
            this.sizeDrawStyleId = sizeDrawStyleId;
        }
    }

    public int getBackgroundMipmap() {
        return backgroundMipmap;
    }

    public void setBackgroundMipmap(int backgroundMipmap) {
        this.backgroundMipmap = backgroundMipmap;
    }

    /**
     * The getPlaying/setPlaying names give a bean property called playing, not isPlaying.
     */
    public Boolean getPlaying() {
        return isPlaying;
    }

    public void setPlaying(Boolean playing) {
        isPlaying = playing;
    }

    /**
     * With the is/set naming, the JavaBeans property name is check.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(String locationTime) {
        this.locationTime = locationTime;
    }

    public String getLocationPath() {
        return locationPath;
    }

    /**
     * Stores null as given, which removes the empty default.
     */
    public void setLocationPath(String locationPath) {
        this.locationPath = locationPath;
    }
}
