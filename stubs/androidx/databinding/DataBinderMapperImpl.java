// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding
// compiler generates in a real build (a MergedDataBinderMapper over the app module's mapper,
// which brings in its dependencies); DataBindingUtil asks this class.
//
// The module mappers (com.zalrerex.cloudlive.DataBinderMapperImpl and the ones its
// collectDependencies creates) enter the build module by module, and the cloudlive mapper only
// compiles once all of them are in. So the module mappers are added here by class name, each
// skipped while it is not in the build. And for a layout that none of the loaded mappers binds,
// the generated Impl is found by the compiler's naming rule: the layout name in CamelCase +
// "Binding" + the variant suffix of the root tag's folder ("layout" -> "", "layout-land" ->
// "Land", "layout-sw480dp" -> "Sw480dp") + "Impl", in the databinding package of a module, made
// with its (DataBindingComponent, View) constructor once the root tag "layout.../<name>_0" has
// been checked.
package androidx.databinding;

import android.content.res.Resources;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    /** The app module first: once in, its collectDependencies brings the others. */
    private static final String[] MODULE_PACKAGES = {
            "com.zalrerex.cloudlive",
            "com.zalrerex.comon_ui",
            "com.zalrerex.cloudlive.newclassiclive",
            "com.zalrerex.cloudlive.rtclive",
            "com.zalrerex.cloudlive.lifelive",
            "com.zalrerex.cloudlive.classiclive",
    };

    DataBinderMapperImpl() {
        for (String modulePackage : MODULE_PACKAGES) {
            Class<?> mapperClass = findClass(modulePackage + ".DataBinderMapperImpl");
            if (mapperClass == null) {
                continue;
            }
            try {
                addMapper((DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + mapperClass.getName(), e);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        ViewDataBinding result = super.getDataBinder(bindingComponent, view, layoutId);
        return result != null ? result : bindByName(bindingComponent, view, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        int result = super.getLayoutId(tag);
        if (result != 0 || tag == null) {
            return result;
        }
        String name = layoutName(tag);
        if (name == null) {
            return 0;
        }
        for (String modulePackage : MODULE_PACKAGES) {
            Class<?> layouts = findClass(modulePackage + ".R$layout");
            if (layouts == null) {
                continue;
            }
            try {
                return layouts.getField(name).getInt(null);
            } catch (NoSuchFieldException e) {
                // not a layout of this R class
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return 0;
    }

    private static ViewDataBinding bindByName(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        Object tag = view.getTag();
        if (!(tag instanceof String)) {
            return null;
        }
        String name;
        try {
            name = view.getResources().getResourceEntryName(layoutId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
        String rootTag = (String) tag;
        if (!name.equals(layoutName(rootTag))) {
            return null;
        }
        String className = camelCase(name) + "Binding"
                + variantSuffix(rootTag.substring(0, rootTag.indexOf('/'))) + "Impl";
        for (String modulePackage : MODULE_PACKAGES) {
            Class<?> implClass = findClass(modulePackage + ".databinding." + className);
            if (implClass == null || !ViewDataBinding.class.isAssignableFrom(implClass)) {
                continue;
            }
            try {
                Constructor<?> constructor =
                        implClass.getConstructor(DataBindingComponent.class, View.class);
                return (ViewDataBinding) constructor.newInstance(bindingComponent, view);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + implClass.getName(), e);
            }
        }
        return null;
    }

    /** "layout/<name>_0" or "layout-<qualifiers>/<name>_0" gives name; any other tag null. */
    private static String layoutName(String tag) {
        int slash = tag.indexOf('/');
        if (!tag.startsWith("layout") || slash < 0 || !tag.endsWith("_0")
                || tag.length() - 2 <= slash + 1) {
            return null;
        }
        return tag.substring(slash + 1, tag.length() - 2);
    }

    /** "rtc_item_pop_color" -> "RtcItemPopColor". */
    private static String camelCase(String name) {
        StringBuilder result = new StringBuilder();
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                result.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return result.toString();
    }

    /** "layout" -> "", "layout-land" -> "Land", "layout-sw600dp-land" -> "Sw600dpLand". */
    private static String variantSuffix(String folder) {
        if (!folder.startsWith("layout-")) {
            return "";
        }
        return camelCase(folder.substring("layout-".length()).replace('-', '_'));
    }

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
