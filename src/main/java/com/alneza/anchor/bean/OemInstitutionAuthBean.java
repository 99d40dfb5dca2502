/*
 * Holds one long id and a set of int values, one per open* name, each with a plain getter and
 * setter. The class stores and returns these ints without reading or combining them, and no setter
 * checks its argument, so any int, negative ones included, is kept as given. As primitives the
 * values can never be null: an unset field reads as its starting value, which is 0 for every open*
 * field except openWebIndexAvatar, which starts at 1.
 */
package com.alneza.anchor.bean;

/**
 * Declared final and given final accessors, so no subclass can change how any getter or setter
 * behaves.
 */
public final class OemInstitutionAuthBean {
    /**
     * A primitive long, so an object whose id was never set reports 0 here rather than null.
     */
    private long oemInstitutionNo;
    /**
     * This field and the open* fields after it, up to openVideoToText, have no initializer, so a
     * new object reports 0 from each of their getters until the matching setter stores another
     * value.
     */
    private int openAiChatAvatar;
    private int openAiGenAvatar;
    private int openAiGenAvatarSelf;
    private int openAiGenChat;
    private int openAiGenImage;
    private int openAiTextVideo;
    private int openAliVideoEdit;
    private int openAvatarBgClone;
    private int openAvatarCard;
    private int openAvatarLive;
    private int openAvatarV2Live;
    private int openAvatarVerifySelf;
    private int openDyJzBdm;
    private int openEmailVerifyLogin;
    private int openJzBdm;
    private int openKsJzBdm;
    private int openPhoneVerifyLogin;
    private int openRealtimeAvatarLive;
    private int openSoundClone;
    private int openSoundCloneDetect;
    private int openSoundInteract;
    private int openSoundLive;
    private int openSystemNotice;
    private int openVideoAlbumimg;
    private int openVideoToText;
    /**
     * The only field with a non-zero start: a new object reports 1 from getOpenWebIndexAvatar
     * while every other open* getter reports 0.
     */
    private int openWebIndexAvatar = 1;

    public final long getOemInstitutionNo() {
        return this.oemInstitutionNo;
    }

    /**
     * Each getter returns its field directly with no mapping, so callers see exactly the last int
     * stored or the starting value.
     */
    public final int getOpenAiChatAvatar() {
        return this.openAiChatAvatar;
    }

    public final int getOpenAiGenAvatar() {
        return this.openAiGenAvatar;
    }

    public final int getOpenAiGenAvatarSelf() {
        return this.openAiGenAvatarSelf;
    }

    public final int getOpenAiGenChat() {
        return this.openAiGenChat;
    }

    public final int getOpenAiGenImage() {
        return this.openAiGenImage;
    }

    public final int getOpenAiTextVideo() {
        return this.openAiTextVideo;
    }

    public final int getOpenAliVideoEdit() {
        return this.openAliVideoEdit;
    }

    public final int getOpenAvatarBgClone() {
        return this.openAvatarBgClone;
    }

    public final int getOpenAvatarCard() {
        return this.openAvatarCard;
    }

    public final int getOpenAvatarLive() {
        return this.openAvatarLive;
    }

    public final int getOpenAvatarV2Live() {
        return this.openAvatarV2Live;
    }

    public final int getOpenAvatarVerifySelf() {
        return this.openAvatarVerifySelf;
    }

    public final int getOpenDyJzBdm() {
        return this.openDyJzBdm;
    }

    public final int getOpenEmailVerifyLogin() {
        return this.openEmailVerifyLogin;
    }

    public final int getOpenJzBdm() {
        return this.openJzBdm;
    }

    public final int getOpenKsJzBdm() {
        return this.openKsJzBdm;
    }

    public final int getOpenPhoneVerifyLogin() {
        return this.openPhoneVerifyLogin;
    }

    public final int getOpenRealtimeAvatarLive() {
        return this.openRealtimeAvatarLive;
    }

    public final int getOpenSoundClone() {
        return this.openSoundClone;
    }

    public final int getOpenSoundCloneDetect() {
        return this.openSoundCloneDetect;
    }

    public final int getOpenSoundInteract() {
        return this.openSoundInteract;
    }

    public final int getOpenSoundLive() {
        return this.openSoundLive;
    }

    public final int getOpenSystemNotice() {
        return this.openSystemNotice;
    }

    public final int getOpenVideoAlbumimg() {
        return this.openVideoAlbumimg;
    }

    public final int getOpenVideoToText() {
        return this.openVideoToText;
    }

    public final int getOpenWebIndexAvatar() {
        return this.openWebIndexAvatar;
    }

    /**
     * Setters assign without validation or side effects; setting one field never changes another,
     * so each value is set on its own.
     */
    public final void setOemInstitutionNo(long oemInstitutionNo) {
        this.oemInstitutionNo = oemInstitutionNo;
    }

    public final void setOpenAiChatAvatar(int openAiChatAvatar) {
        this.openAiChatAvatar = openAiChatAvatar;
    }

    public final void setOpenAiGenAvatar(int openAiGenAvatar) {
        this.openAiGenAvatar = openAiGenAvatar;
    }

    public final void setOpenAiGenAvatarSelf(int openAiGenAvatarSelf) {
        this.openAiGenAvatarSelf = openAiGenAvatarSelf;
    }

    public final void setOpenAiGenChat(int openAiGenChat) {
        this.openAiGenChat = openAiGenChat;
    }

    public final void setOpenAiGenImage(int openAiGenImage) {
        this.openAiGenImage = openAiGenImage;
    }

    public final void setOpenAiTextVideo(int openAiTextVideo) {
        this.openAiTextVideo = openAiTextVideo;
    }

    public final void setOpenAliVideoEdit(int openAliVideoEdit) {
        this.openAliVideoEdit = openAliVideoEdit;
    }

    public final void setOpenAvatarBgClone(int openAvatarBgClone) {
        this.openAvatarBgClone = openAvatarBgClone;
    }

    public final void setOpenAvatarCard(int openAvatarCard) {
        this.openAvatarCard = openAvatarCard;
    }

    public final void setOpenAvatarLive(int openAvatarLive) {
        this.openAvatarLive = openAvatarLive;
    }

    public final void setOpenAvatarV2Live(int openAvatarV2Live) {
        this.openAvatarV2Live = openAvatarV2Live;
    }

    public final void setOpenAvatarVerifySelf(int openAvatarVerifySelf) {
        this.openAvatarVerifySelf = openAvatarVerifySelf;
    }

    public final void setOpenDyJzBdm(int openDyJzBdm) {
        this.openDyJzBdm = openDyJzBdm;
    }

    public final void setOpenEmailVerifyLogin(int openEmailVerifyLogin) {
        this.openEmailVerifyLogin = openEmailVerifyLogin;
    }

    public final void setOpenJzBdm(int openJzBdm) {
        this.openJzBdm = openJzBdm;
    }

    public final void setOpenKsJzBdm(int openKsJzBdm) {
        this.openKsJzBdm = openKsJzBdm;
    }

    public final void setOpenPhoneVerifyLogin(int openPhoneVerifyLogin) {
        this.openPhoneVerifyLogin = openPhoneVerifyLogin;
    }

    public final void setOpenRealtimeAvatarLive(int openRealtimeAvatarLive) {
        this.openRealtimeAvatarLive = openRealtimeAvatarLive;
    }

    public final void setOpenSoundClone(int openSoundClone) {
        this.openSoundClone = openSoundClone;
    }

    public final void setOpenSoundCloneDetect(int openSoundCloneDetect) {
        this.openSoundCloneDetect = openSoundCloneDetect;
    }

    public final void setOpenSoundInteract(int openSoundInteract) {
        this.openSoundInteract = openSoundInteract;
    }

    public final void setOpenSoundLive(int openSoundLive) {
        this.openSoundLive = openSoundLive;
    }

    public final void setOpenSystemNotice(int openSystemNotice) {
        this.openSystemNotice = openSystemNotice;
    }

    public final void setOpenVideoAlbumimg(int openVideoAlbumimg) {
        this.openVideoAlbumimg = openVideoAlbumimg;
    }

    public final void setOpenVideoToText(int openVideoToText) {
        this.openVideoToText = openVideoToText;
    }

    /**
     * Passing 0 here is the way to make getOpenWebIndexAvatar report 0, since the field does not
     * start there.
     */
    public final void setOpenWebIndexAvatar(int openWebIndexAvatar) {
        this.openWebIndexAvatar = openWebIndexAvatar;
    }
}
