package unnamed;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;

public class EmptyItemListener implements RecyclerViewBaseAdapter.ItemListener {
}
