package com.m104.presentation.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rule that a binding's ids and types meet its layout: every binding class of the app, view bindings
 * (lookup by id, included layouts) and data bindings (tags checked by DataBinderMapperImpl, views by id and by
 * binding_N tag, includes), inflated through its own inflate; a merge layout into a parent. A job row's save switcher
 * holds the save button and the progress bar that its showNext/showPrevious flip between. A clickable cell holds its
 * image and texts. A pull-to-refresh holds its content (a touch on an empty one throws). A list item's nested view holder finds, in the layout its item names, the views it looks up by id
 * (of the types it casts them to).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        File dir = new File(getClass().getResource("/com/m104/presentation/databinding/ActivityAccountCloseBinding.class")
                .toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            if (!ViewBinding.class.isAssignableFrom(type) || name.contains("$") || name.contains("Impl.")) {
                continue;
            }
            count++;
            try {
                ViewBinding binding;
                try {
                    binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
                // a job row's save switcher flips between its save button and a progress bar
                View saveSwitcher = binding.getRoot().findViewById(R.id.save_view_switcher);
                if (saveSwitcher != null && (((ViewGroup) saveSwitcher).getChildCount() != 2
                        || ((ViewGroup) saveSwitcher).getChildAt(0).getId() != R.id.save_btn)) {
                    failures.add(type.getSimpleName() + ": save_view_switcher does not hold save_btn and a progress bar");
                }
                cellsHoldTheirParts(binding.getRoot(), type.getSimpleName(), failures);
                refreshesHoldContent(binding.getRoot(), type.getSimpleName(), failures);
            } catch (Exception e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertTrue("binding classes found: " + count, count > 600);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** A cell named by its number ({@code banner_cell_1}) holds that number's parts ({@code cell_image_1}, {@code cell_text_top_1}). */
    private static void cellsHoldTheirParts(View root, String binding, List<String> failures) {
        List<View> views = new ArrayList<>(List.of(root));
        for (int i = 0; i < views.size(); i++) {
            for (int c = 0; views.get(i) instanceof ViewGroup group && c < group.getChildCount(); c++) {
                views.add(group.getChildAt(c));
            }
        }
        for (View cell : views) {
            String name = idName(cell);
            if (name.matches(".+_cell_\\d+")) {
                for (View part : views) {
                    View parent = part;
                    while (parent != null && parent != cell) {
                        parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
                    }
                    if (parent == null && idName(part).matches("cell_.+" + name.substring(name.lastIndexOf('_')))) {
                        failures.add(binding + ": " + idName(part) + " is not in " + name);
                    }
                }
            }
        }
    }

    /** A SwipeRefreshLayout holds, besides the spinner it adds itself, the content it pulls (its touch target). */
    private static void refreshesHoldContent(View view, String binding, List<String> failures) {
        if (view instanceof SwipeRefreshLayout && ((ViewGroup) view).getChildCount() < 2) {
            failures.add(binding + ": SwipeRefreshLayout " + idName(view) + " holds no content");
        }
        for (int c = 0; view instanceof ViewGroup group && c < group.getChildCount(); c++) {
            refreshesHoldContent(group.getChildAt(c), binding, failures);
        }
    }

    private static String idName(View view) {
        return view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
    }

    /** A list item's nested view holder finds the views it looks up by id in the item's own layout. */
    @Test
    public void nestedViewHoldersFindTheirViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        Method allocate = unsafe.getClass().getMethod("allocateInstance", Class.class);
        Path classes = Paths.get(R.class.getResource("R.class").toURI()).getParent().getParent().getParent().getParent();
        List<String> failures = new ArrayList<>();
        int count = 0;
        try (Stream<Path> files = Files.walk(classes.resolve("com/m104"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = classes.relativize(file).toString().replace('/', '.');
                if (!name.contains("$") || !name.endsWith(".class")
                        || !new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("ViewHolder")) {
                    continue;
                }
                Class<?> holder = Class.forName(name.substring(0, name.length() - 6), false, getClass().getClassLoader());
                Class<?> item = holder.getEnclosingClass();
                Constructor<?> make;
                try {
                    make = holder.getDeclaredConstructor(View.class, FlexibleAdapter.class);
                } catch (NoSuchMethodException other) {
                    continue;
                }
                if (!FlexibleViewHolder.class.isAssignableFrom(holder) || item == null
                        || !IFlexible.class.isAssignableFrom(item) || Modifier.isAbstract(item.getModifiers())) {
                    continue;
                }
                int layout = ((IFlexible<?>) allocate.invoke(unsafe, item)).getLayoutRes();
                if (layout == 0) {
                    continue;
                }
                count++;
                make.setAccessible(true);
                try {
                    Object vh = make.newInstance(inflater.inflate(layout, new FrameLayout(inflater.getContext()), false),
                            new FlexibleAdapter<>(null));
                    for (Field f : holder.getDeclaredFields()) {
                        f.setAccessible(true);
                        if (View.class.isAssignableFrom(f.getType()) && f.get(vh) == null) {
                            failures.add(holder.getName() + "." + f.getName() + " not in its layout");
                        }
                    }
                } catch (Exception e) {
                    failures.add(holder.getName() + ": " + (e.getCause() != null ? e.getCause() : e));
                }
            }
        }
        assertTrue("nested view holders found: " + count, count > 50);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
