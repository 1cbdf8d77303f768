package com.brirevan.common.activity;

import com.brirevan.entity.Tb_Albums_Comment;

import java.util.Comparator;


// Orders comments newest first
class CommentTimeComparator
    implements Comparator
{

    CommentTimeComparator(AlbumsCommentParserListener albumsCommentparserlistener) {
        owner = albumsCommentparserlistener;
    }

    public int compare(Tb_Albums_Comment t1, Tb_Albums_Comment t2)
    {
        // t2 minus t1 puts the larger createtime first; only its sign is returned, since times
        // more than about 24.8 days apart overflow an int.
        long result = t2.getCreatetime() - t1.getCreatetime();
        return Long.signum(result);
    }

    /**
     * Raw-type entry point. Elements must be Tb_Albums_Comment, or the cast throws.
     */
    public int compare(Object x0, Object x1)
    {
        return compare((Tb_Albums_Comment)x0, (Tb_Albums_Comment)x1);
    }

    final AlbumsCommentParserListener owner;
}
