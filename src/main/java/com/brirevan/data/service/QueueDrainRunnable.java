/*
 * Works directly on ImageCompressManager's uploadList and compressing fields, which it shares with
 * the manager.
 */
package com.brirevan.data.service;

import com.brirevan.entity.ForUploadEntity;

/** Empties the manager's pending list, then clears its busy flag. */
class QueueDrainRunnable implements Runnable {
    final ImageCompressManager manager;

    QueueDrainRunnable(ImageCompressManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        while (this.manager.uploadList.size() > 0) {
            if (this.manager.uploadList.size() > 0) {
                ForUploadEntity need = this.manager.uploadList.get(0);
                // Each pass removes index 0 and shrinks the list by one, so the loop ends once
                // every pending entry is gone. The flag is cleared only after that point.
                this.manager.uploadList.remove(0);
            }
        }
        this.manager.compressing = false;
    }
}
