package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The static merchant-join page, started as the profile entry "我的商品" does (no extras); it asks the server nothing. */
public class GoodsSettledActivityTest extends AppTestBase {

    @Test
    public void showsTheMerchantJoinPage() throws Exception {
        GoodsSettledActivity page = Robolectric.buildActivity(GoodsSettledActivity.class).setup().get();
        settle();
        assertEquals("商家入驻", ((TextView) page.findViewById(R.id.head_title)).getText().toString());
        // The page makes no server calls at all, even from its setup.
        assertEquals(0, backend.calls().size());
    }
}
