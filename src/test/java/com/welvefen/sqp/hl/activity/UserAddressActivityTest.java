/*
 * Robolectric tests of the address book and its forms. The list starts empty, showing
 * select_address_relative. 添加 opens SelectAddressAddActivity, where a three-wheel city picker
 * fills the region, and saving stores an address that the backend's address_list then returns.
 * Tapping the row opens SelectAddressModifyActivity, and the row's delete button removes the
 * address after a confirm dialog. The stored data is read straight from the backend and checked
 * against what the screens show. The second test checks that the add form's validation stops
 * before any address_add call is made.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The address book from the profile's 收货地址 row: add (city picker), edit, delete. */
public class UserAddressActivityTest extends AppTestBase {

    /**
     * Depth-first walk from root that adds every view of the given type to out, each parent before
     * its children, so list order follows layout order. The test relies on that order to treat the
     * picker's wheels as indexes 0, 1 and 2. It returns the same list it was given.
     */
    private static <T extends View> List<T> find(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
        return out;
    }

    /**
     * Reads the user's stored addresses directly from the backend with an empty request body,
     * without going through any screen.
     */
    private JsonArray addresses(int userid) {
        return backend.call("address_list", userid, new JsonObject()).getAsJsonArray();
    }

    @Test
    public void addEditAndDeleteAnAddress() throws Exception {
        int userid = signIn("13800000016");
        ActivityController<UserAddressActivity> bookScreen = Robolectric.buildActivity(UserAddressActivity.class, new Intent()).setup();
        UserAddressActivity book = bookScreen.get();
        settle();
        // With no addresses the empty-state view is visible. The same check at the end shows the
        // book is empty again after the delete.
        assertEquals(View.VISIBLE, book.findViewById(R.id.select_address_relative).getVisibility());

        // 添加 -> the form; the city picker offers the regions of assets/address.json.
        book.findViewById(R.id.head_right).performClick();
        Intent toAdd = shadowOf(book).getNextStartedActivity();
        assertEquals(SelectAddressAddActivity.class.getName(), toAdd.getComponent().getClassName());
        SelectAddressAddActivity add = Robolectric.buildActivity(SelectAddressAddActivity.class, toAdd).setup().get();
        ((EditText) add.findViewById(R.id.select_address_add_name)).setText("张三");
        ((EditText) add.findViewById(R.id.select_address_add_phone)).setText("13800000016");
        ((EditText) add.findViewById(R.id.select_address_add_details)).setText("建国路1号");
        add.findViewById(R.id.select_address_add_city).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // The wheels come back in layout order: index 0 is the first level, whose first entry is
        // 北京市, and index 2 is the third level.
        List<NumberPicker> wheels = find(root, NumberPicker.class, new ArrayList<>());
        assertEquals("北京市", wheels.get(0).getDisplayedValues()[0]);
        // Value 1 on the third wheel selects its second entry. With the first two wheels left on
        // their first entries, the field reads 北京市北京市朝阳区 and the saved county is 110105.
        wheels.get(2).setValue(1);
        // The confirm button is matched by its text, because the picker is searched only through
        // its decor view. Every button labelled 确定 gets clicked.
        for (Button b : find(root, Button.class, new ArrayList<>())) {
            if ("确定".contentEquals(b.getText())) {
                b.performClick();
            }
        }
        assertEquals("北京市北京市朝阳区", ((TextView) add.findViewById(R.id.select_address_add_city)).getText().toString());
        add.findViewById(R.id.head_right).performClick();
        settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // A successful save both toasts 添加成功 and finishes the add form.
        assertTrue(add.isFinishing());
        JsonObject saved = addresses(userid).get(0).getAsJsonObject();
        assertEquals(110105, saved.get("county").getAsInt());
        assertEquals("朝阳区", saved.get("county_name").getAsString());

        // Back on the list: the row opens the edit form.
        bookScreen.pause().resume();
        settle();
        ListView list = book.findViewById(R.id.address_list_view);
        assertEquals(1, list.getAdapter().getCount());
        // A null view at position 0 is enough to open the edit form for the first address.
        list.performItemClick(null, 0, 0);
        Intent toEdit = shadowOf(book).getNextStartedActivity();
        SelectAddressModifyActivity edit = Robolectric.buildActivity(SelectAddressModifyActivity.class, toEdit).setup().get();
        EditText name = edit.findViewById(R.id.select_address_add_name);
        assertEquals("张三", name.getText().toString());
        name.setText("李四");
        // Its box, left alone, shows "default", and that is what the edit sends.
        assertTrue(((CheckBox) edit.findViewById(R.id.select_address_add_check)).isChecked());
        edit.findViewById(R.id.head_right).performClick();
        settle();
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李四", addresses(userid).get(0).getAsJsonObject().get("name").getAsString());
        // is_default stays 1 and county stays 110105, so editing only the name leaves the default
        // flag and the region as they were.
        assertEquals(1, addresses(userid).get(0).getAsJsonObject().get("is_default").getAsInt());
        assertEquals(110105, addresses(userid).get(0).getAsJsonObject().get("county").getAsInt());

        // The row's delete button asks first, then the book is empty again.
        bookScreen.pause().resume();
        settle();
        // The row is built fresh from the adapter, with no recycled view, so that its own delete
        // button can be clicked.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("李四", ((TextView) row.findViewById(R.id.select_address_name)).getText().toString());
        row.findViewById(R.id.select_address_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, book.findViewById(R.id.select_address_relative).getVisibility());
    }

    @Test
    public void addFormRefusesIncompleteAddresses() throws Exception {
        signIn("13800000017");
        SelectAddressAddActivity add = Robolectric.buildActivity(SelectAddressAddActivity.class, new Intent()).setup().get();
        // head_right is the save control. Each click toasts the first rule that fails: first an
        // empty name, then a ten-digit phone, then an empty city.
        View save = add.findViewById(R.id.head_right);
        save.performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.select_address_add_name)).setText("张三");
        ((EditText) add.findViewById(R.id.select_address_add_phone)).setText("1380000001");
        save.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.select_address_add_phone)).setText("13800000017");
        save.performClick();
        assertEquals("城市不能为空", ShadowToast.getTextOfLatestToast());
        settle();
        // The backend call log shows address_add was never sent for any of the refused forms.
        assertTrue(!backend.calls().contains("address_add"));
    }
}
