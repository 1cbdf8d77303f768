/*
 * Acts on the detail popup's items. Delete asks for confirmation first, share builds a title,
 * text, thumbnail and link from the album and opens the four-way share dialog, and privacy either
 * loads tags or sets the album private.
 */
package com.brirevan.parent.activity;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.brirevan.common.utils.ShareManagerDialog;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.parent.R;

class AlbumMoreMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final AlbumMoreMenuClickListener parent;

    AlbumMoreMenuItemClickListener(AlbumMoreMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.albums_delete:
                // Nothing is deleted here; AlbumDeleteConfirmListener calls deleteAlbum only when
                // the dialog's OK is pressed.
                AlertPromptManager.getInstance().showAlertDialog(parent.activity, "提示", "您确定删除这条亲亲记吗", new AlbumDeleteConfirmListener(this));
                break;
            case R.id.albums_sharetoschool:
                Tb_Albums albums = parent.activity.albums;
                String title = albums.getChildname() + "的亲亲记";
                // A null content falls back to a sentence built from the child's name.
                String content = albums.getContent() == null ? albums.getChildname() + "在亲亲360发布了照片" : albums.getContent();
                String url = albums.getShareURL();
                // The file list must hold at least one entry; its first picture stands for the
                // album.
                String picUrl = albums.getFileList().get(0).getFileUrl();
                // Inserts "_150x150" before the last dot, e.g. ".../p/abc.jpg" becomes
                // ".../p/abc_150x150.jpg"; the URL must contain a dot.
                String thumbnailPic = picUrl.substring(0, picUrl.lastIndexOf(".")) + "_150x150" + picUrl.substring(picUrl.lastIndexOf("."));
                // True only when the current child has a non-empty class id; it is passed to the
                // dialog as its rightVisible flag.
                boolean rightVisible = StringUtils.isEmpty(AccountDataService.getInstance().getChildCurrentClassId()) ? false : true;
                ShareManagerDialog.showFourShareDialog(parent.activity, albums.getId() + "", title, content, thumbnailPic, url, null, rightVisible, new AlbumShareDialogListener(this));
                break;
            case R.id.albums_privacy:
                // Non-zero isopen goes through loadTags. Zero marks the album private and calls
                // setAlbumsOpen with false and -1L, so no tag is given.
                if (parent.activity.albums.getIsopen().intValue() != 0) {
                    item.setTitle("设为公开");
                    parent.activity.loadTags();
                    break;
                } else {
                    item.setTitle("设为私密");
                    parent.activity.isPrivate = true;
                    parent.activity.setAlbumsOpen(false, -1L);
                    break;
                }
        }
        // Every item, handled or not, is reported as not consumed.
        return false;
    }
}
