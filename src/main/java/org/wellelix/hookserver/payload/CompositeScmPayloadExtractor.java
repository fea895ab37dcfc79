/*
 * Merges several extractors into one that asks them in order and returns the first payload found.
 */
package org.wellelix.hookserver.payload;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.springframework.core.annotation.AnnotationAwareOrderComparator;
import org.springframework.util.MultiValueMap;

public class CompositeScmPayloadExtractor implements ScmPayloadExtractor {

	private final List<ScmPayloadExtractor> extractors = new ArrayList<>();

	public CompositeScmPayloadExtractor(List<ScmPayloadExtractor> extractors) {
		// A null list leaves the composite empty; copying means sorting never reorders the
		// caller's list.
		if (extractors != null)
			this.extractors.addAll(extractors);
		AnnotationAwareOrderComparator.sort(this.extractors);
	}

	@Override
	public Optional<JsonNode> extractPayload(MultiValueMap<String, String> headers, JsonNode body) {
		// The lazy stream stops at the first hit, so later extractors are not called.
		return extractors.stream().map(ex -> ex.extractPayload(headers, body)).filter(p -> p.isPresent()).findFirst()
				.orElse(Optional.empty());
	}
}
