/*
 * Holder for one tutorial page, filled through its setters. TutorialViewAdapter reads all three
 * fields to draw a page.
 */
package com.dalrodor.foodswitch.beans;

/**
 * One tutorial page: title, content and the name of its drawable.
 */
public class Tutorial {

    private String tutorialTitle;
    private String tutorialContent;
    /**
     * Holds a drawable resource name, not an id. It is resolved with getIdentifier when the page
     * is shown, so it must match a drawable's file name.
     */
    private String tutorialImg;

    public String getTutorialTitle() {
        return tutorialTitle;
    }

    public void setTutorialTitle(String tutorialTitle) {
        this.tutorialTitle = tutorialTitle;
    }

    public String getTutorialContent() {
        return tutorialContent;
    }

    public void setTutorialContent(String tutorialContent) {
        this.tutorialContent = tutorialContent;
    }

    public String getTutorialImg() {
        return tutorialImg;
    }

    public void setTutorialImg(String tutorialImg) {
        this.tutorialImg = tutorialImg;
    }
}
