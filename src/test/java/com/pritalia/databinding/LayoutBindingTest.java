/*
 * Reads the generated mapper's table of layout names and resource ids by reflection. Each layout
 * is inflated through DataBindingUtil into a throwaway parent, and the test checks the binding
 * class name derived from the layout name and that every public View field is set. Failures are
 * collected so that one run reports every broken layout. A second test binds a RetailerCategory
 * into the category item layout and reads back the bound texts.
 */
package com.pritalia.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinedor.proxyclient.model.remote.RetailerCategory;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the app's data binding mapper inflates into the binding the mapper names. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity as the context
     * for inflaters and parents.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @SuppressWarnings("unchecked")
    private static Map<String, Integer> mappedLayouts() throws Exception {
        // sKeys is a static field, so get(null) reads it without an instance.
        Field keys = Class.forName("com.pritalia.DataBinderMapperImpl$InnerLayoutIdLookup").getDeclaredField("sKeys");
        keys.setAccessible(true);
        return (Map<String, Integer>) keys.get(null);
    }

    /**
     * Splits on "_" and capitalises each part, e.g. "category_item" gives
     * "com.pritalia.databinding.CategoryItemBindingImpl". An empty part, from a doubled or leading
     * underscore, makes charAt(0) throw; the caller records that as a failure.
     */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return "com.pritalia.databinding." + name + "BindingImpl";
    }

    @Test
    public void everyMappedLayoutInflatesWithItsBoundViews() throws Exception {
        Map<String, Integer> layouts = mappedLayouts();
        // Pins the count, so adding or removing a bound layout makes this test fail until the
        // number is changed.
        assertEquals(73, layouts.size());
        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : layouts.entrySet()) {
            // Drops the 7-character "layout/" prefix and the last two characters, e.g. a
            // 22-character key "layout/category_item_0" gives substring(7, 20) = "category_item".
            String layout = entry.getKey().substring("layout/".length(), entry.getKey().length() - 2);
            try {
                // attachToRoot is false, so the parent only supplies layout parameters.
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), entry.getValue(),
                        new FrameLayout(activity), false);
                assertNotNull(layout, binding);
                assertEquals(bindingName(layout), binding.getClass().getName());
                // The public view fields are declared on the generated abstract binding, the
                // Impl's superclass. A null field means an id the binding expects was missing from
                // the inflated views.
                for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                    if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                        assertNotNull(layout + "." + field.getName(), field.get(binding));
                    }
                }
            } catch (Throwable e) {
                // Throwable also catches the AssertionErrors above, so the loop goes on to the
                // remaining layouts.
                failures.add(layout + ": " + e);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void boundCategoryShowsItsNameAndCount() {
        CategoryItemBinding binding = CategoryItemBinding.inflate(LayoutInflater.from(activity), new FrameLayout(activity), false);
        binding.setStoreCategory(new RetailerCategory("c-home", "Home & Living", "home", "store", 4, null, null));
        // Bindings are otherwise applied later, on the next frame. This forces them now so the
        // texts can be read at once.
        binding.executePendingBindings();
        assertEquals("Home & Living", binding.boutiqueItemCatTxtTitle.getText().toString());
        assertEquals("4", binding.boutiqueItemCatTxtNbr.getText().toString());
    }
}
