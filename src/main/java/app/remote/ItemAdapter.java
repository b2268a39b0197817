package app.remote;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.master44.goldendragon.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    public final ArrayList<GalleryItem> items;

    public ItemAdapter(ArrayList<GalleryItem> items) {
        this.items = items;
    }

    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Create a new view, which defines the UI of the list item
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item, viewGroup, false);

        return new ItemViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder viewHolder, final int position) {

        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        GalleryItem item = items.get(position);
        viewHolder.titleView.setText(item.title);
        viewHolder.descriptionView.setText(item.description);
        Picasso.get().load(item.imageUrl).into(viewHolder.imageView);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView descriptionView;
        public final TextView titleView;
        public final ImageView imageView;

        public ItemViewHolder(View view) {
            super(view);
            descriptionView = view.findViewById(R.id.textViewDescription);
            titleView = view.findViewById(R.id.textViewTitleName);
            imageView = view.findViewById(R.id.imageViewTitle);
        }
    }
}
