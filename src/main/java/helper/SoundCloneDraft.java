/*
 * A bean for JSON: the empty constructor and the setters let a parser fill it, and the full
 * constructor is used when saving.
 */
package helper;

import com.alneza.anchor.bean.SoundCloneStyleBean;

import java.util.ArrayList;
import java.util.List;

/** A voice clone left before it was submitted: the form and each line's recording state. */
public class SoundCloneDraft {
    private String audioName;
    private String description;
    private Integer soundSex;
    /**
     * Never null: it starts as an empty list here, the constructor copies the list given, and the
     * setter replaces null with an empty list.
     */
    private List<SoundCloneStyleBean> styleList = new ArrayList<>();

    public SoundCloneDraft() {
    }

    public SoundCloneDraft(String audioName, String description, Integer soundSex, List<SoundCloneStyleBean> styleList) {
        this.audioName = audioName;
        this.description = description;
        this.soundSex = soundSex;
        // Copies the list, though the style items themselves are still shared with the caller.
        this.styleList = new ArrayList<>(styleList);
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getSoundSex() {
        return soundSex;
    }

    public void setSoundSex(Integer soundSex) {
        this.soundSex = soundSex;
    }

    /**
     * Returns the list itself, so changes made through it alter the draft.
     */
    public List<SoundCloneStyleBean> getStyleList() {
        return styleList;
    }

    public void setStyleList(List<SoundCloneStyleBean> styleList) {
        this.styleList = styleList != null ? styleList : new ArrayList<>();
    }
}
