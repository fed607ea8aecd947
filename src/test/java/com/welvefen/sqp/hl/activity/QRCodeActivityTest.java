package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Scan a QR code from a picked picture (the camera scanner is a device and never scans here).
 * The home header opens QRCodeActivity with no extras; "相册" picks an image; scan_data_info decides
 * where the text leads.
 */
public class QRCodeActivityTest extends AppTestBase {

    /** Opens the scanner, picks a picture holding a QR code of text, and waits for the lookup. */
    private QRCodeActivity scanPicture(String text) throws Exception {
        // Both permissions are granted before the activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        scanner.findViewById(R.id.qr_album).performClick();
        // Started for a result, so receiveResult below can answer this pick.
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File picture = new File(scanner.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 400×400 QR image with no logo. PNG is lossless, so quality 100 changes nothing.
            CodeUtils.createImage(text, 400, 400, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the picture as a file Uri, as an image picker would.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
        return scanner;
    }

    @Test
    public void goodsLinkOpensTheGoodsAndPlainTextOffersASearch() throws Exception {
        // The Taobao link of a catalogue goods (its item id) opens that goods.
        QRCodeActivity scanner = scanPicture("https://item.taobao.com/item.htm?id=600001001");
        Intent goods = shadowOf(scanner).getNextStartedActivity();
        assertEquals(CommodityInfoActivity.class.getName(), goods.getComponent().getClassName());
        // Taobao item 600001001 resolves to catalogue goods id "1001", and the scanner closes.
        assertEquals("1001", goods.getStringExtra("id"));
        assertTrue(scanner.isFinishing());
        CommodityInfoActivity shown = Robolectric.buildActivity(CommodityInfoActivity.class, goods).setup().get();
        settle();
        assertEquals("碎花雪纺连衣裙 夏季新款", ((TextView) shown.findViewById(R.id.goods_title)).getText().toString().trim());

        scanner = scanPicture("碎花连衣裙");
        // Text that is not a goods link brings up a dialog offering a search.
        Dialog choice = ShadowDialog.getLatestDialog();
        assertEquals("碎花连衣裙", ((TextView) choice.findViewById(R.id.popup_text)).getText().toString());
        choice.findViewById(R.id.popup_jd).performClick();
        Intent search = shadowOf(scanner).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("碎花连衣裙", search.getStringExtra("title"));
        // Picking popup_jd sets the app-wide search source to 3.
        assertEquals(3, ((MyApplication) RuntimeEnvironment.getApplication()).appInfo.get("source"));
    }
}
