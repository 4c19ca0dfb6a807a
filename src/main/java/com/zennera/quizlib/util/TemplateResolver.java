package com.zennera.quizlib.util;

import java.util.regex.Pattern;

public final class TemplateResolver {

	/**
	 * Picks the variant inside "{{{...}}}" matching count: "text{N}" when count ends with N,
	 * "text{N-M}" when count ends with a number in N..M, "text{N-}" when count >= N.
	 * A part without a rule serves as the default.
	 */
	public static String resolveTemplate(String template, int count) {
		if (template != null) {
			if (template.contains("}}}") && template.contains("{{{")) {
				// All spaces are removed before matching, including spaces inside the returned
				// text.
				String newDescription = template.replaceAll(Pattern.quote("}}}"), "").replaceAll("\\{\\{\\{", "").replaceAll(" ", "");
				String[] descParts = newDescription.split(Pattern.quote("}"));
				newDescription = "";
				for (String s : descParts) {
					// For "one{1}" the result is ["one", "1"]; a part with no brace is remembered
					// as the fallback.
					String[] parts = s.split("\\{");
					if (parts.length == 1) {
						newDescription = parts[0];
						continue;
					} else if (parts[1].contains("-")) {
						String[] digits = parts[1].split("-");
						if (digits.length == 1) {
							// Open range "N-": this matches count >= N by value rather than by
							// last digits.
							if (count >= Integer.parseInt(digits[0])) {
								return parts[0];
							}
						} else {
							int start = Integer.parseInt(digits[0]);
							int end = Integer.parseInt(digits[1]);
							// The range is tested by suffix, e.g. for 1-4 with count 23, "23" ends
							// with "3", so it matches.
							for (int i = start; i < end + 1; i++) {
								if ((count + "").endsWith(i + "")) {
									return parts[0];
								}
							}
						}
					} else {
						if ((count + "").endsWith(parts[1] + "")) {
							return parts[0];
						}
					}
				}
				// If no rule matches, the last rule-less part is returned, or "" if there is none.
				return newDescription;
			} else {
				return template;
			}
		} else {
			return template;
		}
	}
}
