/*
 * Posts hooks to the example application.
 */
package org.wellelix.example;

import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class ExampleApplicationTests {

	/**
	 * The JSON body is sent and expected back unchanged. Jackson writes this compact form back out
	 * character for character, so the string comparison holds.
	 */
	private static final String PAYLOAD = "{\"ref\":\"main\"}";

	/**
	 * MockMvc runs the full Spring MVC stack without a server, so requests reach the
	 * auto-configured endpoint as they would over HTTP.
	 */
	@Autowired
	private MockMvc mvc;

	// Header names match in any case.
	@ParameterizedTest
	@ValueSource(strings = { "X-GitHub-Event", "x-gitlab-event", "X-Event-Key" })
	void answersThePayloadOfEachScm(String header) throws Exception {
		// Each name is the one header that one extractor checks for. Only the header's presence is
		// tested and never its value, so "push" is arbitrary.
		this.mvc.perform(post("/hookserver").header(header, "push").contentType(APPLICATION_JSON).content(PAYLOAD))
				.andExpect(status().isOk()).andExpect(content().string(PAYLOAD));
	}

	@Test
	void refusesAHookOfNoKnownScm() throws Exception {
		// The request has no SCM header, so none of the shown extractors matches. The endpoint
		// then builds a bad request with no body.
		this.mvc.perform(post("/hookserver").contentType(APPLICATION_JSON).content(PAYLOAD))
				.andExpect(status().isBadRequest()).andExpect(content().string(""));
	}
}
