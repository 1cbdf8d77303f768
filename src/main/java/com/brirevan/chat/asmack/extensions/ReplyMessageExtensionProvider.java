/*
 * Turns a parsed reply element into a ReplyMessageExtension. It takes only the id attribute and
 * ignores nested content.
 */
package com.brirevan.chat.asmack.extensions;

import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smackx.provider.EmbeddedExtensionProvider;

public class ReplyMessageExtensionProvider extends EmbeddedExtensionProvider {

    /**
     * 标准化Extension对象并返回
     */
    @Override
    protected PacketExtension createReturnExtension(String currentElement,
            String currentNamespace, Map<String, String> attributeMap,
            List<? extends PacketExtension> content) {
    	// If the id attribute is absent, the lookup gives null and the extension holds null.
    	String id=attributeMap.get("id");
        return new ReplyMessageExtension(id);
    }
}
