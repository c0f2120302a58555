// Stand-in for uCrop (com.yalantis.ucrop, PictureSelector's fork), which no registry serves:
// the screen for several sources; it crops the current source as UCropActivity does.
package com.yalantis.ucrop;

public class UCropMultipleActivity extends UCropActivity {
}
