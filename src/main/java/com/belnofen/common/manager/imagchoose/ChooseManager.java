/*
 * Holds the process-wide image chooser. A custom IChooseImg may be registered, and the first
 * getChooser call fixes the instance, falling back to ImagePickerChoose when none was registered.
 */
package com.belnofen.common.manager.imagchoose;

public class ChooseManager {

    private static IChooseImg innerChooser;
    private static IChooseImg externalLoader;

    public static void setChooser(IChooseImg chooser) {
        // Only the first non-null chooser is kept, and registering after getChooser has run has no
        // effect.
        if (externalLoader == null && chooser != null) {
            externalLoader = chooser;
        }
    }

    public static IChooseImg getChooser(){
        if (innerChooser == null) {
            synchronized (ChooseManager.class) {
                if (innerChooser == null) {
                    if (externalLoader != null) {
                        innerChooser = externalLoader;
                    } else {
                        innerChooser = new ImagePickerChoose();
                    }
                }
            }
        }
        return innerChooser;
    }
}
