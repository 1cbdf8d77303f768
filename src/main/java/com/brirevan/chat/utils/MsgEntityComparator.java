/*
 * Orders messages newest first by their numeric date string, with empty dates sorting last.
 */
package com.brirevan.chat.utils;

import com.brirevan.chat.entity.MsgEntity;

import java.util.Comparator;

public class MsgEntityComparator implements Comparator<MsgEntity> {

    @Override
    public int compare(MsgEntity lhs, MsgEntity rhs) {
	int result = 1;

	if (lhs.getDate().length() == 0 && rhs.getDate().length() == 0) {
	    result = 0;
	} else if (lhs.getDate().length() == 0 && rhs.getDate().length() > 0) {
	    result = 1;
	} else if (lhs.getDate().length() > 0 && rhs.getDate().length() == 0) {
	    result = -1;
	} else {
	    // Dates must parse as long, or NumberFormatException is thrown. E.g. lhs "200" and rhs
	    // "100" give temp -100, so lhs sorts first.
	    long lhDate = Long.valueOf(lhs.getDate());
	    long rhDate = Long.valueOf(rhs.getDate());
	    long temp = rhDate - lhDate;
	    if (temp < 0) {
		result = -1;
	    } else if (temp == 0) {
		result = 0;
	    }
	}


	return result;
    }
}
