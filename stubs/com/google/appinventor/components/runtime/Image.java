// Stand-in for the component runtime the screens are built on (see README.md, stubs/):
// a picture from the app's assets.
package com.google.appinventor.components.runtime;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class Image extends VisibleComponent {
    private String picture = "";

    public Image(ComponentContainer container) {
        super(container, new ImageView(container.getForm()));
    }

    public String Picture() {
        return picture;
    }

    /** Shows the asset file of that name. */
    public void Picture(String assetName) throws IOException {
        try (InputStream in = form.getAssets().open(assetName)) {
            ((ImageView) getView()).setImageBitmap(BitmapFactory.decodeStream(in));
        }
        picture = assetName;
    }

    /** Stretches the picture to the component's size, or keeps its proportions. */
    public void ScalePictureToFit(boolean scale) {
        ((ImageView) getView()).setScaleType(scale ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
    }
}
