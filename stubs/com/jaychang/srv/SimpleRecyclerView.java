// Stand-in for SimpleRecyclerView (jaychang), written for this app: replaces com.jaychang.srv.SimpleRecyclerView (a RecyclerView showing a list of SimpleCells).
package com.jaychang.srv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaychang.srv.decoration.SimpleSectionHeaderProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SimpleRecyclerView extends RecyclerView {
  private final List<SimpleCell> cells = new ArrayList<>();
  private final List<Class<?>> cellTypes = new ArrayList<>();
  private final Map<Integer, SimpleCell> typeCells = new HashMap<>();
  private final Map<Integer, View> headers = new HashMap<>();

  private final Adapter<SimpleViewHolder> cellAdapter = new Adapter<SimpleViewHolder>() {
    @Override
    public int getItemCount() {
      return cells.size();
    }

    @Override
    public int getItemViewType(int position) {
      SimpleCell cell = cells.get(position);
      int type = cellTypes.indexOf(cell.getClass());
      if (type < 0) {
        type = cellTypes.size();
        cellTypes.add(cell.getClass());
      }
      typeCells.put(type, cell);
      return type;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      SimpleCell cell = typeCells.get(viewType);
      View view = LayoutInflater.from(parent.getContext()).inflate(cell.getLayoutRes(), parent, false);
      return cell.onCreateViewHolder(parent, view);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
      onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position, List<Object> payloads) {
      SimpleCell cell = cells.get(position);
      View itemView = holder.itemView;
      if (cell.clickListener != null || itemView.hasOnClickListeners()) {
        itemView.setOnClickListener(cell.clickListener == null ? null : v -> cell.clickListener.onCellClicked(cell.getItem()));
      }
      itemView.setOnLongClickListener(cell.longClickListener == null ? null : v -> {
        cell.longClickListener.onCellLongClicked(cell.getItem());
        return true;
      });
      cell.onBindViewHolder(holder, position, itemView.getContext(), payloads.isEmpty() ? null : payloads.get(0));
    }
  };

  public SimpleRecyclerView(Context context) {
    this(context, null);
  }

  public SimpleRecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SimpleRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (getLayoutManager() == null) {
      setLayoutManager(new LinearLayoutManager(context));
    }
    setAdapter(cellAdapter);
  }

  public void addCell(SimpleCell cell) {
    addCell(cells.size(), cell);
  }

  public void addCell(int position, SimpleCell cell) {
    cells.add(position, cell);
    headers.clear();
    cellAdapter.notifyItemInserted(position);
  }

  public void addCells(List<? extends SimpleCell> newCells) {
    int start = cells.size();
    cells.addAll(newCells);
    headers.clear();
    cellAdapter.notifyItemRangeInserted(start, newCells.size());
  }

  public void addCells(SimpleCell... newCells) {
    addCells(Arrays.asList(newCells));
  }

  public SimpleCell getCell(int position) {
    return cells.get(position);
  }

  public List<SimpleCell> getAllCells() {
    return new ArrayList<>(cells);
  }

  public int getItemCount() {
    return cells.size();
  }

  /** Removes the given cell, or a cell of the same class holding an equal item. */
  public void removeCell(SimpleCell cell) {
    int position = cells.indexOf(cell);
    for (int i = 0; position < 0 && i < cells.size(); i++) {
      SimpleCell c = cells.get(i);
      if (c.getClass() == cell.getClass() && Objects.equals(c.getItem(), cell.getItem())) position = i;
    }
    if (position < 0) return;
    cells.remove(position);
    headers.clear();
    cellAdapter.notifyItemRemoved(position);
  }

  /** Removes every cell from the given position to the end. */
  public void removeCells(int fromPosition) {
    int count = cells.size() - fromPosition;
    if (fromPosition < 0 || count <= 0) return;
    cells.subList(fromPosition, cells.size()).clear();
    headers.clear();
    cellAdapter.notifyItemRangeRemoved(fromPosition, count);
  }

  public void removeAllCells() {
    removeCells(0);
  }

  public void setSectionHeader(SimpleSectionHeaderProvider provider) {
    headers.clear();
    addItemDecoration(new ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View child, RecyclerView parent, State state) {
        int position = parent.getChildAdapterPosition(child);
        View header = header(provider, position, parent);
        outRect.top = header == null ? 0 : header.getMeasuredHeight() + (int) header.getTag();
      }

      @Override
      public void onDraw(Canvas canvas, RecyclerView parent, State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
          View child = parent.getChildAt(i);
          View header = header(provider, parent.getChildAdapterPosition(child), parent);
          if (header == null) continue;
          canvas.save();
          canvas.translate(parent.getPaddingLeft(), child.getTop() - header.getMeasuredHeight());
          header.draw(canvas);
          canvas.restore();
        }
      }
    });
  }

  private View header(SimpleSectionHeaderProvider provider, int position, RecyclerView parent) {
    if (position < 0 || position >= cells.size()) return null;
    if (headers.containsKey(position)) return headers.get(position);
    Object item = cells.get(position).getItem();
    View header = null;
    boolean same;
    try {
      same = position > 0 && provider.isSameSection(cells.get(position - 1).getItem(), item);
    } catch (ClassCastException e) {
      same = false;
    }
    try {
      if (!same) {
        header = provider.getSectionHeaderView(item, position);
        if (header != null) {
          header.setTag(provider.getSectionHeaderMarginTop(item, position));
          int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
          header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
          header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
      }
    } catch (ClassCastException e) {
      header = null;
    }
    if (parent.getWidth() > 0) headers.put(position, header);
    return header;
  }
}
