/*
 * Stand-in for the Snap Creative Kit sticker: an image file with its size, its position as
 * fractions of the snap and its rotation.
 */
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public class SnapSticker {
    private final File file;
    private float width;
    private float height;
    private float posX = 0.5f;
    private float posY = 0.5f;
    private float rotationDegreesClockwise;

    SnapSticker(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    /** Same as setWidth; the size is kept in the unit the caller passes. */
    public void setWidthDp(float width) {
        this.width = width;
    }

    public void setHeightDp(float height) {
        this.height = height;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }

    public void setRotationDegreesClockwise(float degrees) {
        this.rotationDegreesClockwise = degrees;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    public float getRotationDegreesClockwise() {
        return rotationDegreesClockwise;
    }
}
