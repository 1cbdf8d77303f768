/*
 * Package-private class that declares no fields or methods of its own.
 */
package com.brirevan.parent.adapter;

class DeleteAlbumsReceiver {
}
