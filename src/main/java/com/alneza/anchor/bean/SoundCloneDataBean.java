/*
 * Groups a list of SoundCloneDataDtos entries, each holding an audio id, a URL and an isSuccess
 * value, together with a soundSex value.
 */
package com.alneza.anchor.bean;

import java.util.ArrayList;
import java.util.List;

public class SoundCloneDataBean {
    /**
     * Starts as an empty list, so the getter returns non-null until setSoundCloneInfoDataDtos
     * stores something else, null included.
     */
    private List<SoundCloneDataDtos> soundCloneInfoDataDtos=new ArrayList<>();
    private Integer soundSex;

    /**
     * An inner, non-static class: each entry holds a reference to an enclosing SoundCloneDataBean
     * and must be created through one, as outer.new SoundCloneDataDtos().
     */
    public class SoundCloneDataDtos {
        private Integer audioId;
        private String audioUrl;
        private Integer isSuccess;

        public SoundCloneDataDtos() {
        }

        public Integer getAudioId() {
            return audioId;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public Integer getIsSuccess() {
            return isSuccess;
        }

        public void setAudioId(Integer audioId) {
            this.audioId = audioId;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setIsSuccess(Integer isSuccess) {
            this.isSuccess = isSuccess;
        }
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this bean.
     */
    public List<SoundCloneDataDtos> getSoundCloneInfoDataDtos() {
        return soundCloneInfoDataDtos;
    }

    public Integer getSoundSex() {
        return soundSex;
    }

    public void setSoundCloneInfoDataDtos(List<SoundCloneDataDtos> soundCloneInfoDataDtos) {
        this.soundCloneInfoDataDtos = soundCloneInfoDataDtos;
    }

    public void setSoundSex(Integer soundSex) {
        this.soundSex = soundSex;
    }
}
