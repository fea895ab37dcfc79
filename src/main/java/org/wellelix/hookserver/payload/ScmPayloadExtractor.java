/*
 * Pulls a hook payload from request headers and JSON body, or returns empty.
 */
package org.wellelix.hookserver.payload;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Optional;

import org.springframework.util.MultiValueMap;

public interface ScmPayloadExtractor {
	Optional<JsonNode> extractPayload(MultiValueMap<String, String> headers, JsonNode body);
}
