package com.galrodex.zaldador.ui.crop;

import com.yalantis.ucrop.UCropActivity;

/**
 * The app's crop screen, started by DodUCropUtils in place of UCrop's own activity; the crop and
 * its result are UCropActivity's.
 */
public class DodUCropActivity extends UCropActivity {
}
