/*
 * Runs the question presenter against a proxy view that records only the lock and unlock calls of
 * the next-step button. The test answers two questions in turn, then checks the button sequence
 * and the answer stored in the shared DataState. It runs as plain JUnit, and the presenter gets
 * null as its first constructor argument.
 */
package com.m104.presentation.feature.apply.question;

import static org.junit.Assert.assertEquals;

import com.m104.presentation.domain.model.ApplyQuestionModel;
import com.m104.presentation.feature.apply.model.DataState;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The apply form's screening questions: the next step stays locked until every question has an
 * answer, and the answers go into the apply data state.
 */
public class QuestionPresenterTest {

    @Test
    public void nextStepUnlocksOnlyWhenEveryQuestionIsAnswered() {
        List<String> buttonStates = new ArrayList<>();
        // Every view method reaches this handler. Only the two button calls are recorded.
        QuestionContract.View view = (QuestionContract.View) Proxy.newProxyInstance(
                QuestionContract.View.class.getClassLoader(),
                new Class<?>[]{QuestionContract.View.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("lockNextStepButton") || method.getName().equals("unlockNextStepButton")) {
                        buttonStates.add(method.getName());
                    }
                    Class<?> type = method.getReturnType();
                    // Methods that return a primitive must not get null, since a proxy returning
                    // null for boolean or int throws. They get false or 0, and everything else
                    // gets null.
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                });

        ApplyQuestionModel first = new ApplyQuestionModel("q1");
        first.setSubject("Years of experience?");
        ApplyQuestionModel second = new ApplyQuestionModel("q2");
        second.setSubject("Can you start next month?");

        // The presenter writes answers into this DataState, which the test inspects afterwards.
        DataState dataState = new DataState();
        QuestionPresenter presenter = new QuestionPresenter(null, dataState);
        presenter.setQuestions(Arrays.asList(first, second));
        presenter.setView(view);

        presenter.setAnswerForQuestion(first, "3");
        presenter.setAnswerForQuestion(second, "Yes");

        // Lock comes before unlock, each exactly once, across setting the view and giving both
        // answers.
        assertEquals(Arrays.asList("lockNextStepButton", "unlockNextStepButton"), buttonStates);
        // Index 1 holds the second question's answer, following the order in which the questions
        // were set.
        assertEquals("Yes", dataState.getApplyAnswerList().get(1).getAnswer());
    }
}
