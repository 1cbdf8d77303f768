/*
 * Turns a parsed time element into a MessageExtension. It takes only the value attribute and
 * ignores nested content.
 */
package com.brirevan.chat.asmack.extensions;

import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smackx.provider.EmbeddedExtensionProvider;

public class MessageExtensionProvider extends EmbeddedExtensionProvider {

    /**
     * 标准化Extension对象并返回
     */
    @Override
    protected PacketExtension createReturnExtension(String currentElement,
            String currentNamespace, Map<String, String> attributeMap,
            List<? extends PacketExtension> content) {
    	// If the value attribute is absent, the map lookup gives null and the extension holds
    	// null.
    	String time=attributeMap.get("value");
        return new MessageExtension(time);
    }
}
