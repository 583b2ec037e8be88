package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldevex.phlebo.R;

import java.util.Collections;
import java.util.List;

/**
 * Serves the layouts whose users import the standard-named bindings (ItemHomeListBinding, ...);
 * every other layout is left to com.peldevex.phlebo.DataBinderMapperImpl.
 */
public class StandardBindingsMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.item_home_list && "layout/item_home_list_0".equals(tag)) {
      return new ItemHomeListBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/item_home_list_0".equals(tag)) {
      return R.layout.item_home_list;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
