/*
 * Turns JSON response strings into header model objects. Each method wraps the string in a
 * JSONObject, lets a new header fill itself through parseJson, and returns that header. The
 * instance methods also keep the last result of their kind in a field, so one parser holds at most
 * one result per kind and each call overwrites the previous one. parseSpecials is static and keeps
 * nothing.
 */
package com.obrarel.RingMore.parser;

import android.content.Context;

import com.obrarel.RingMore.model.CommendHeaderBean;
import com.obrarel.RingMore.model.FeedbackHeader;
import com.obrarel.RingMore.model.RingHomeHeader;
import com.obrarel.RingMore.model.SearchHeaderBean;
import com.obrarel.RingMore.model.SpecialHeader;
import com.obrarel.RingMore.model.UpdateHeader;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser
{
  private RingHomeHeader ringListResult;
  private Context context;
  private SearchHeaderBean keywordsResult;
  private CommendHeaderBean recommendsResult;
  private UpdateHeader updateResult;
  private FeedbackHeader feedbackResult;

  public ResponseParser(Context context)
  {
    this.context = context;
  }

  public static SpecialHeader parseSpecials(String response)
    throws JSONException
  {
    // A malformed string, or one that is not a JSON object, throws JSONException here before any
    // header is created.
    JSONObject jsonObject = new JSONObject(response);
    SpecialHeader header = new SpecialHeader();
    header.parseJson(jsonObject);
    return header;
  }

  public final RingHomeHeader parseRingList(String response)
    throws JSONException
  {
    JSONObject jsonObject = new JSONObject(response);
    RingHomeHeader header = new RingHomeHeader();
    header.parseJson(jsonObject);
    // The cache field is assigned only after parseJson returns, so a failed parse leaves the
    // previous result in place.
    this.ringListResult = header;
    return this.ringListResult;
  }

  public final SearchHeaderBean parseKeywords(String response)
    throws JSONException
  {
    JSONObject jsonObject = new JSONObject(response);
    SearchHeaderBean header = new SearchHeaderBean();
    header.parseJson(jsonObject);
    this.keywordsResult = header;
    return this.keywordsResult;
  }

  public final FeedbackHeader parseFeedback(String response)
          throws JSONException
  {
    JSONObject jsonObject = new JSONObject(response);
    FeedbackHeader header = new FeedbackHeader();
    header.parseJson(jsonObject);
    this.feedbackResult = header;
    return this.feedbackResult;
  }

  public final UpdateHeader parseUpdate(String response) throws JSONException
  {
    JSONObject jsonObject = new JSONObject(response);
    UpdateHeader header = new UpdateHeader();
    header.parseJson(jsonObject);
    this.updateResult = header;
    return this.updateResult;
  }

  public final CommendHeaderBean parseRecommends(String response)
    throws JSONException
  {
    JSONObject jsonObject = new JSONObject(response);
    CommendHeaderBean header = new CommendHeaderBean();
    header.parseJson(jsonObject);
    this.recommendsResult = header;
    return this.recommendsResult;
  }
}
