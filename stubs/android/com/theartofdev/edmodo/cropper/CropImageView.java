// Stand-in for Android-Image-Cropper's CropImageView: only the option the app names (the stand-in
// crops without showing a view).
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines { OFF, ON_TOUCH, ON }
}
