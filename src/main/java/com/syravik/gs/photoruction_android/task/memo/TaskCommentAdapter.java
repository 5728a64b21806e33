/*
 * Binds a task's comments into rows, each either a text comment or a photo comment. For a photo
 * comment, binding loads a cached thumbnail from app storage or hands the row to
 * TaskCommentPhotoTask, and a tap opens PhotoDetailActivity with the shared photoIds list. Each
 * holder's delete button asks for confirmation, then removes the comment from Realm, the photo id
 * from photoIds and the item from the list, and tells TaskDetailActivity when no comments remain.
 * The missing-photo and now-empty cases cast the context to TaskDetailActivity, so the adapter
 * must be created with that activity.
 */
package com.syravik.gs.photoruction_android.task.memo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.TaskCommentItem;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.task.TaskDetailActivity;
import com.syravik.gs.photoruction_android.task_comment_photo_runnable.TaskCommentPhotoTask;
import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailArgument;
import com.syravik.gs.photoruction_android.ui.photo_detail.TaskCommentArgument;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.view.activity.PhotoDetailActivity;

import java.io.File;
import java.util.ArrayList;

public class TaskCommentAdapter extends RecyclerView.Adapter<TaskCommentAdapter.ItemHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Held by reference, not copied; deletions remove items from this same list.
     */
    private ArrayList<TaskCommentItem> taskCommentItems;
    private String archiveFlg;
    /**
     * Passed to the photo detail screen so the user can swipe between photos; deleting a photo
     * comment removes its id here.
     */
    private ArrayList<String> photoIds;
    public static final String TASK_COMMENT_PHOTO = "task_comment_photo";
    public static final String PHOTO_IDS = "photo_ids";
    public static final String TASK_COMMENT_DELETE_ERROR = "task_comment_delete_error";

    public TaskCommentAdapter(Context context, ArrayList<TaskCommentItem> taskCommentItems, ArrayList<String> photoIds) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.taskCommentItems = taskCommentItems;
        this.photoIds = photoIds;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.grid_item_task_comment, parent, false);
        // Project has archived, cannot delete task comment
        RealmDefaultUtils realmDefaultUtils = new RealmDefaultUtils(context);
        // Checked when each holder is created, not on bind; a value of "1" hides that row's delete
        // button.
        archiveFlg = realmDefaultUtils.getArchiveFlg();
        if (archiveFlg.equals("1")) {
            LinearLayout deleteComment = view.findViewById(R.id.delete_comment);
            deleteComment.setVisibility(View.GONE);
        }

        return new ItemHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        TaskCommentItem taskCommentItem;
        taskCommentItem = taskCommentItems.get(position);

        // コメントがテキストの場合の処理
        if ((taskCommentItem.getComment() != null) && !(taskCommentItem.getComment().isEmpty())) {
            holder.comment.setText(taskCommentItem.getComment());
        }

        // コメントのユーザー・日時をセット
        holder.userName.setText(taskCommentItem.getUserName());
        holder.createdAt.setText(taskCommentItem.getCreated_at());

        // コメントが写真の場合の処理
        String photoId = taskCommentItem.getPhoto_id();
        // A non-empty photo id marks a photo comment, which shows the image view in place of the
        // text.
        if ((photoId != null) && (!photoId.isEmpty())) {
            // コメントが写真であることをセット
            holder.comment.setVisibility(View.GONE);
            holder.commentPhoto.setVisibility(View.VISIBLE);

            RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context);
            RLMPhoto rlmPhoto = realmConfigurationUtils.getRLMPhoto("id", photoId);
            // When the photo row is missing from Realm, the second fragment in
            // TaskDetailActivity's list, cast to TaskCommentFragment, is asked to updateItem().
            if (rlmPhoto == null) {
                TaskDetailActivity activity = (TaskDetailActivity)context;
                TaskCommentFragment taskCommentFragment = (TaskCommentFragment)activity.getFragments().get(1);
                taskCommentFragment.updateItem();
            } else {
                AccountManager accountManager = new AccountManager(context);
                //写真のコメント(サムネイル表示)
                File commentPhotoPathFile = new File(context.getFilesDir().getPath() + "/photo-"
                                                        + accountManager.getUserProjectId() + "-" + accountManager.getUserId()
                                                        + "-" + photoId + "_commentThumb" + ".jpg");
                if (commentPhotoPathFile.exists()) {
                    Bitmap commentPhotoBitmap = BitmapFactory.decodeFile(commentPhotoPathFile.getAbsolutePath());
                    holder.commentPhoto.setImageBitmap(commentPhotoBitmap);
                } else {
                    //サムネイル作成処理
                    boolean hasBbImg = rlmPhoto.getHasBbPhoto();
                    // No thumbnail exists yet, so the row's holder, position and photo id are
                    // passed to TaskCommentPhotoTask; the created object is not stored.
                    TaskCommentPhotoTask commentPhotoLoad = new TaskCommentPhotoTask(context, holder, position, photoId);
                }
                // 写真クリック時の写真拡大View＆スワイプでの画像送り機能追加
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail argument carries this row's position, its photo id and the
                        // shared photoIds list.
                        TaskCommentArgument taskCommentArgument = new TaskCommentArgument(true, photoIds);
                        PhotoDetailArgument photoDetailArgument = new PhotoDetailArgument(
                                position, photoId, false, new ArrayList<>(), new ArrayList<>(), taskCommentArgument);
                        Intent intent = PhotoDetailActivity.createIntent(context, photoDetailArgument);
                        context.startActivity(intent);
                    }
                });

                // 写真クリック時、フレーム表示
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    TypedValue typedValue = new TypedValue();
                    // Resolves the theme's borderless selectable-background attribute to a
                    // drawable resource id.
                    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true);
                    Drawable frameDrawable = context.getDrawable(typedValue.resourceId);
                    holder.container.setForeground(frameDrawable);
                }
            }
            // Closed after both photo branches, whether or not the Realm record was found.
            realmConfigurationUtils.closeRealm();
        } else {
            // Holders are recycled, so a text row resets the image visibility, click listener and
            // foreground that a photo row may have set.
            holder.comment.setVisibility(View.VISIBLE);
            holder.commentPhoto.setVisibility(View.GONE);
            holder.container.setOnClickListener(null);
            // 写真クリック時のフレーム非表示
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.container.setForeground(null);
            }
        }
    }

    public ArrayList<TaskCommentItem> getTaskCommentItems() {
        return taskCommentItems;
    }

    public ArrayList<String> getPhotoIds() {
        return photoIds;
    }

    public void setTaskCommentItems(ArrayList<TaskCommentItem> taskCommentItems){
        this.taskCommentItems = taskCommentItems;
    }

    @Override
    public int getItemCount() {
        return taskCommentItems.size();
    }

    /**
     * Finds each row's views once, and registers the delete handler once per holder rather than on
     * every bind.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView comment;
        public ImageView commentPhoto;
        TextView userName;
        TextView createdAt;
        LinearLayout deleteCommment;
        LinearLayout container;

        public ItemHolder(View view, TaskCommentAdapter parent) {
            super(view);

            container = (LinearLayout) view.findViewById(com.pspdfkit.R.id.container);
            comment = (TextView) view.findViewById(R.id.comment);
            userName = (TextView) view.findViewById(R.id.user_name);
            commentPhoto = (ImageView) view.findViewById(R.id.comment_photo);
            createdAt = (TextView) view.findViewById(R.id.created_at);
            deleteCommment = (LinearLayout) view.findViewById(R.id.delete_comment);
            deleteCommment.setOnClickListener((View v) -> {
                String deleteCommentMessage = parent.context.getString(R.string.alert_delete_task_title);
                String yesMessage = parent.context.getString(R.string.do_delete);
                String noMessage = parent.context.getString(R.string.com_dialog_no);

                new AlertDialog.Builder(parent.context)
                        .setTitle(deleteCommentMessage)
                        .setPositiveButton(yesMessage, (dialogInterface, i) -> {
                            // コメント削除処理を呼び出し
                            RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(parent.context);
                            // The position is read when the user confirms, so it reflects any rows
                            // removed since this holder was bound.
                            TaskCommentItem taskCommentItem = parent.taskCommentItems.get(getAdapterPosition());
                            AccountManager accountManager = new AccountManager(parent.context);
                            realmUtils.deleteTaskComment(taskCommentItem.getId(),
                                                         accountManager.getUserId().toString(),
                                                         taskCommentItem.getTaskId(),
                                                         null);
                            if ((taskCommentItem.getPhoto_id() != null) && !(taskCommentItem.getPhoto_id().isEmpty())) {
                                // Removes the first entry equal to this comment's photo id.
                                parent.getPhotoIds().remove(taskCommentItem.getPhoto_id());
                            }
                            // コメントをtaskCommentItemsから削除してリストの再描画
                            parent.getTaskCommentItems().remove(getAdapterPosition());
                            // getAdapterPosition still returns the removed index here because the
                            // adapter has not yet been notified of the removal.
                            parent.notifyItemRemoved(getAdapterPosition());

                            // When the last comment is deleted, the context is cast to
                            // TaskDetailActivity to show its empty-comment message.
                            if (parent.getTaskCommentItems().size() == 0) {
                                TaskDetailActivity taskDetailActivity = (TaskDetailActivity) parent.context;
                                taskDetailActivity.displayNoCommentMessage();
                            }

                            // Closed only after the delete and the list update are done.
                            realmUtils.closeRealm();
                        })
                        .setNegativeButton(noMessage, null)
                        .show();

            });
        }
    }
}
