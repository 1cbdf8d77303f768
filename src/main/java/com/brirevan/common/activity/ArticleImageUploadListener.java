/*
 * Drives a sequential image upload. Each successful response records the server's file id, drops
 * the uploaded photo from the head of the queue, and then either uploads the next photo or, once
 * the queue is empty, calls submitReview.
 */
package com.brirevan.common.activity;

import com.brirevan.common.Constant;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.ImageUploadResult;
import com.brirevan.listener.JSONParserCompleteListener;


class ArticleImageUploadListener
    implements JSONParserCompleteListener
{

    ArticleImageUploadListener(ArticleDetailActivity articleDetailActivity) {
        super();
        activity = articleDetailActivity;
    }

    public void ParserCompleteListener(HttpResponseEntity hr, Object obj)
    {
        if(hr.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess)
        {
            // Upload the remaining photos one by one, then submit once all are done
            ImageUploadResult albumsCommetResult = (ImageUploadResult)obj;
            // photos[0] must be the file that was just uploaded, since it is the one removed. For
            // example, three queued photos give three successes, then three ids in imagePaths,
            // then one submit.
            activity.imagePaths.add(albumsCommetResult.getOldImageFileId());
            activity.photos.remove(0);
            if(activity.photos.size() == 0)
            {
                activity.submitReview();
            } else
            {
                String imageFile = activity.photos.get(0).getPath_absolute();
                activity.uploadImage(imageFile);
            }
        } else
        {
            (AlertPromptManager.getInstance()).hide();
            // On failure the collected ids are cleared while the unsent photos stay queued, and
            // the error is shown only when it is non-null.
            activity.imagePaths.clear();
            if(hr.getErrorMsg() != null)
                (AlertPromptManager.getInstance()).showAutoDismiss(hr.getErrorMsg());
        }
    }

    final ArticleDetailActivity activity;
}
