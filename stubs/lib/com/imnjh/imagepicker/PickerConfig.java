// Stand-in for com.imnjh.imagepicker.PickerConfig (SImagePicker library, served by no registry).
// The system picker the stand-in uses takes no configuration, so the values are not kept.
package com.imnjh.imagepicker;

import android.content.Context;

public class PickerConfig {

    public static class Builder {

        public Builder setAppContext(Context context) {
            return this;
        }

        public Builder setImageLoader(ImageLoader imageLoader) {
            return this;
        }

        public Builder setToolbaseColor(int color) {
            return this;
        }

        public Builder setAvatarPath(String path) {
            return this;
        }

        public PickerConfig build() {
            return new PickerConfig();
        }
    }
}
